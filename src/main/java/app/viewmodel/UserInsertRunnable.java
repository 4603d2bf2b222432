package app.viewmodel;

import com.galdedex.couture.models.User;

import app.util.AppUtils;

//insere l'utilisateur avec l'objet UserDao, annonce le fait avec postValue a travers
//this.viewModel.loading et en fait l'utilisateur courant
public final class UserInsertRunnable implements Runnable {
    public final StateViewModel viewModel;
    public final User user;

    @Override
    public final void run() {
        StateViewModel viewModel = this.viewModel;
        User user = this.user;
        viewModel.userDao.insertUser(user);
        viewModel.loading.postValue(true);
        // Set after the insert and the loading signal, so a failed insert keeps the previous
        // current user.
        AppUtils.currentUser = user;
    }

    public UserInsertRunnable(StateViewModel viewModel, User user) {
        this.viewModel = viewModel;
        this.user = user;
    }
}
