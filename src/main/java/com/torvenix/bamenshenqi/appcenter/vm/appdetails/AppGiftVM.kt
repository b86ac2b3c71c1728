package com.torvenix.bamenshenqi.appcenter.vm.appdetails

import androidx.lifecycle.ViewModel

class AppGiftVM : ViewModel()
