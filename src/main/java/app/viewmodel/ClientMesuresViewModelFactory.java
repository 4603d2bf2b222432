package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ClientMesuresViewModelFactory implements ViewModelProvider.Factory {
    public ClientMesuresViewModel viewModel;

    public ClientMesuresViewModelFactory(Application application, String clientId) {
        this.viewModel = new ClientMesuresViewModel(application, clientId);
    }

    /**
     * Always returns the single instance built in the constructor, cast to whatever class is
     * requested.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        return (T) this.viewModel;
    }
}
