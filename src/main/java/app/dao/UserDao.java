package app.dao;

import com.galdedex.couture.models.User;

public interface UserDao {

    void deleteUser(User user);

    /**
     * Null when no user has this pseudo.
     */
    User findByPseudo(String pseudo);

    void insertUser(User user);

    void updateUser(User user);
}
