/*
 * Supplies view models to ViewModelProvider while keeping at most one common and one list-type
 * instance per factory. A requested class that PlatformViewModel can be assigned to gets the
 * cached commonViewModel, which is created on first use. Any other class reaches the second
 * branch. That branch builds an instance only when none is cached, and later calls return the
 * cached one.
 */
package com.zoho.desk.platform.sdk.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactory : ViewModelProvider.Factory {
    var listViewModel: PlatformViewModel2? = null
    var commonViewModel: PlatformViewModel? = null

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(PlatformViewModel::class.java) -> {
                if (commonViewModel == null) {
                    commonViewModel = PlatformViewModel()
                }
                commonViewModel
            }
            else -> {
                if(listViewModel == null) {
                    // isAssignableFrom is true when modelClass is the candidate or one of its
                    // supertypes, so branch order decides the result for a shared supertype. A
                    // class matching none of the four candidates throws.
                    listViewModel = when {
                        modelClass.isAssignableFrom(DetailViewModel::class.java) -> {
                            DetailViewModel()
                        }
                        modelClass.isAssignableFrom(ListDataViewModel::class.java) -> {
                            ListDataViewModel()
                        }
                        modelClass.isAssignableFrom(EditListViewModel::class.java) -> {
                            EditListViewModel()
                        }
                        modelClass.isAssignableFrom(BottomSheetViewModel::class.java) -> {
                            BottomSheetViewModel()
                        }
                        else -> {
                            throw IllegalArgumentException("Unknown ViewModel class")
                        }
                    }
                }
                listViewModel
            }
        } as T
    }
}
