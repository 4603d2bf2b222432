/*
 * Declares insert and delete for Operation records, and builds an audit entry on top of insert
 * through logUpdate.
 */
package app.dao;

import app.util.AppUtils;

import com.galdedex.couture.models.Operation;
import com.galdedex.couture.models.User;

import java.util.Calendar;

public abstract class OperationDao {
    public abstract void insert(Operation data);
    public abstract void delete(Operation data);


    /**
     * Records an 'updated' entry stamped with the current time in milliseconds and the user's
     * names and id. The user must not be null, because its getters are called directly.
     */
    public void logUpdate(String descriptionOperation,User user){
        Operation operation=new Operation();
        operation.setDate(Calendar.getInstance().getTimeInMillis());
        operation.setDescritption(descriptionOperation);
        operation.setId(AppUtils.generateUuid());
        operation.setNomUser(user.getNomAgent());
        operation.setPrenomUser(user.getPrenomAgent());
        operation.setIdUser(user.getId());
        operation.setStatus("updated");
        insert(operation);

    }
}
