package com.torvenix.bamenshenqi.appcenter.vm.search

import androidx.lifecycle.ViewModel

class SearchKeyVM : ViewModel()
