/*
 * Parcelable tab that can nest: subTab holds further instances, which are written and read
 * recursively through the same CREATOR. The field order in writeToParcel must match the parcel
 * constructor exactly, or every value after the first mismatch is read into the wrong field.
 * isFlag is not parceled, so it is false again after a round trip through a Parcel.
 */
package com.torvenix.bamenshenqi.appcenter.data.bean.homepage

import android.os.Parcel
import android.os.Parcelable

/** One tab: its name, the list it shows (dataId, filter, code, targetId) and its own sub-tabs. */
class BmIndicatorChildEntity() : Parcelable {
    var name: String? = null
    var dataId: Int = 0
    var filter: String? = null
    var code: String? = null
    var targetId: String? = null
    var subTab: MutableList<BmIndicatorChildEntity>? = null

    /** The selected entry of a category list. */
    var isFlag: Boolean = false

    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        dataId = parcel.readInt()
        filter = parcel.readString()
        code = parcel.readString()
        targetId = parcel.readString()
        // When a null list was written, createTypedArrayList returns null, so a tab without
        // sub-tabs stays null instead of becoming an empty list.
        subTab = parcel.createTypedArrayList(CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(dataId)
        parcel.writeString(filter)
        parcel.writeString(code)
        parcel.writeString(targetId)
        parcel.writeTypedList(subTab)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * lookups need.
     */
    companion object CREATOR : Parcelable.Creator<BmIndicatorChildEntity> {
        override fun createFromParcel(parcel: Parcel) = BmIndicatorChildEntity(parcel)
        override fun newArray(size: Int): Array<BmIndicatorChildEntity?> = arrayOfNulls(size)
    }
}
