package com.torvenix.accounttransaction.viewModel

/** The user's closed listings. */
class ClosedViewModel : MySaleViewModel("closed")
