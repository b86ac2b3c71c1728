package com.torvenix.bamenshenqi.welfarecenter.viewmodel.observable

import androidx.databinding.BaseObservable

/** The member center screen's bound state. */
class MemberCenterObservable : BaseObservable()
