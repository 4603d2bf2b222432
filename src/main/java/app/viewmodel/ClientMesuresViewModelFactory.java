package app.viewmodel;

import android.app.Application;

import b.r.c0;
import b.r.d0;

public class ClientMesuresViewModelFactory implements d0.b_2 {
    public ClientMesuresViewModel viewModel;

    public ClientMesuresViewModelFactory(Application application, String clientId) {
        this.viewModel = new ClientMesuresViewModel(application, clientId);
    }

    /**
     * Always returns the single instance built in the constructor, cast to whatever class is
     * requested.
     */
    @Override
    public <T extends c0> T a(Class<T> cls) {
        return (T) this.viewModel;
    }
}
