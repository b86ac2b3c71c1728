package com.torvenix.bamenshenqi.appcenter.vm.view

import androidx.lifecycle.ViewModel

class AppDetailsTailVM : ViewModel()
