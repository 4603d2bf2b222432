/*
 * Builds one UserDataViewModel in its constructor and returns that same instance from every create
 * call, whatever class is requested.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class UserDataViewModelFactory implements ViewModelProvider.Factory {
    public UserDataViewModel viewModel;

    public UserDataViewModelFactory(Application application, String userId) {
        this.viewModel = new UserDataViewModel(application, userId);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        // Unchecked cast: a request for any class other than UserDataViewModel fails with
        // ClassCastException at the caller.
        return (T) this.viewModel;
    }
}
