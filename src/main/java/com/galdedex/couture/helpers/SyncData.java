/*
 * Synchronises the local Room database with Firestore in both directions as a background Worker.
 * It first reads the last synchronisation dates from the first row of the synchronisation table.
 * It then starts one remote query per collection for documents whose serverTimesTamp is later than
 * the matching date, and hands each result to a listener built with this worker. Next it reads
 * every local row whose status column is set for clients, commandes, mesures, modeles, operations
 * and users, and writes each one to Firestore with a success listener that gets the row and its
 * DAO. Finally it patches four fields of the first local establishment onto its remote document,
 * sleeps five seconds and reports success.
 */
package com.galdedex.couture.helpers;

import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.UserData;
import c.e.d.r.i;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.UserDataReader;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.ObjectValue;
import com.google.firebase.firestore.model.mutation.FieldMask;
import com.google.firebase.firestore.model.mutation.PatchMutation;
import com.google.firebase.firestore.model.mutation.Precondition;
import app.util.AppUtils;
import app.dao.UserDao;
import app.dao.UserDaoImpl;
import app.dao.CdeDao;
import app.dao.CdeDaoImpl;
import app.dao.ClientDao;
import app.dao.ClientDaoImpl;
import app.dao.EtsDao;
import app.dao.MesureDao;
import app.dao.MesureDaoImpl;
import app.dao.ModeleDao;
import app.dao.ModeleDaoImpl;
import app.dao.OperationDao;
import app.dao.OperationDaoImpl;
import app.dao.SynchronisationDao;
import app.dao.SynchronisationDaoImpl;
import app.couture.sync.EtsQueryListener;
import app.couture.sync.AdminsQueryListener;
import app.couture.sync.CdeUploadSuccessListener;
import app.couture.sync.UsersQueryListener;
import app.couture.sync.ModelesQueryListener;
import app.couture.sync.ClientImageUploadListener;
import app.couture.sync.UserSuccessListener;
import app.couture.sync.DatabaseRefs;
import app.couture.sync.MesuresQueryListener;
import app.couture.sync.OperationsSyncListener;
import app.couture.sync.ClientsQueryListener;
import app.couture.sync.CdesQueryListener;
import app.couture.sync.MesureSaveListener;
import app.couture.sync.ModeleSaveListener;
import app.couture.sync.OperationSaveListener;
import app.couture.sync.EtsSaveListener;
import app.phone.format.Converters;

import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.Cde;
import com.galdedex.couture.models.Client;
import com.galdedex.couture.models.Ets;
import com.galdedex.couture.models.Mesure;
import com.galdedex.couture.models.Modele;
import com.galdedex.couture.models.Operation;
import com.galdedex.couture.models.Synchronisation;
import com.galdedex.couture.models.User;
import com.google.firebase.firestore.util.Executors;
import com.google.firebase.firestore.util.Preconditions;
import com.google.firebase.firestore.util.Util;
import com.google.firestore.v1.Value;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import lombok.SneakyThrows;

/**
 * The DAOs, synchronisation and billing are public fields, and the query listeners are constructed
 * with this worker, so listener code can reach them. Every upload and query callback is registered
 * on the main-thread executor, so it runs apart from the worker thread that executes doWork.
 */
public class SyncData extends Worker {
    public EtsDao etsDao;
    public ClientDao clientDao;
    /**
     * Set once per run in doWork before any remote query is built. It supplies the lower-bound
     * date for each incremental query.
     */
    public Synchronisation synchronisation;
    public UserDao userDao;
    public CdeDao cdeDao;
    public MesureDao mesureDao;
    public ModeleDao modeleDao;
    /**
     * Copied from the LocalDatabase instance in the constructor. doWork itself does not use it.
     */
    public Executor executor;
    public OperationDao operationDao;

    /**
     * Takes every DAO except the synchronisation DAO from the single LocalDatabase instance for
     * this context. The synchronisation DAO is fetched at the start of doWork instead.
     */
    public SyncData(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
        LocalDatabase localDatabase = LocalDatabase.getInstance(appContext);
        clientDao = localDatabase.getClientDao();
        mesureDao = localDatabase.getMesureDao();
        etsDao = localDatabase.getEtsDao();
        cdeDao = localDatabase.getCdeDao();
        modeleDao = localDatabase.getModeleDao();
        operationDao = localDatabase.getOperationDao();
        userDao = localDatabase.getUserDao();
        executor = localDatabase.executor;

    }
    /**
     * Upper bound on how many pending clients one run uploads. It is reassigned from the input
     * data at the start of every doWork.
     */
    @i
    public int billing ;
    /**
     * Assigned in doWork, not in the constructor. It is only used there, through a cast to its
     * Impl class.
     */
    public SynchronisationDao synchronisationDao ;


    @NonNull
    @Override
    @SneakyThrows
    public ListenableWorker.Result doWork() {
        // May be null when the work was enqueued without an "ets" entry. The file fallback further
        // down covers that case.
        String idEts = getInputData().getString("ets");
        // The raw map is read so that only a genuine Integer is accepted. A missing key, or a
        // value stored as another type such as a Long 5L, both leave billing at 0.
        Object billedObjet = getInputData().getKeyValueMap().get("billing");
        if(billedObjet instanceof  Integer)
            billing = (int) billedObjet ;
        else
            billing= 0 ;

        synchronisationDao = LocalDatabase.getInstance(getApplicationContext()).getSynchronisationDao() ;
        // The cast reaches __db and __dateConverter on the Impl class. A DAO of any other class makes
        // it throw ClassCastException.
        SynchronisationDaoImpl synchronisationDaoImpl = (SynchronisationDaoImpl) synchronisationDao;
        // Only the first row of synchronisation is read. With an empty table, foundSync ends up
        // null.
        RoomSQLiteQuery syncQuery = RoomSQLiteQuery.acquire("select * from synchronisation limit 1", 0);
        // This is the same guard Room's generated DAO code runs before a blocking query. It fails
        // if the call happens inside a suspending transaction.
        synchronisationDaoImpl.__db.assertNotSuspendingTransaction();
        // Passing false means the cursor is not copied into memory, and passing null means no
        // cancellation signal is used.
        Cursor syncCursor = DBUtil.query(synchronisationDaoImpl.__db, syncQuery, false, null);
        Synchronisation foundSync;
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if the column is missing. A
            // schema change to this table therefore fails here before any row is read.
            int cdesIndex = CursorUtil.getColumnIndexOrThrow(syncCursor, "cdes");
            int clientsIndex = CursorUtil.getColumnIndexOrThrow(syncCursor, "clients");
            int etsIndex = CursorUtil.getColumnIndexOrThrow(syncCursor, "ets");
            int mesuresIndex = CursorUtil.getColumnIndexOrThrow(syncCursor, "mesures");
            int modelesIndex = CursorUtil.getColumnIndexOrThrow(syncCursor, "modeles");
            int operationsIndex = CursorUtil.getColumnIndexOrThrow(syncCursor, "operations");
            int usersIndex = CursorUtil.getColumnIndexOrThrow(syncCursor, "users");
            int adminIndex = CursorUtil.getColumnIndexOrThrow(syncCursor, "ADMIN");
            // moveToFirst returns false on an empty table, which takes the null branch.
            if (syncCursor.moveToFirst()) {
                foundSync = new Synchronisation();
                // A NULL column is kept as a null Long rather than 0, so fromTimestamp receives
                // null for that column.
                Long cdesTime = syncCursor.isNull(cdesIndex) ? null : syncCursor.getLong(cdesIndex);
                foundSync.setCde(synchronisationDaoImpl.__dateConverter.fromTimestamp(cdesTime));
                Long clientsTime = syncCursor.isNull(clientsIndex) ? null : syncCursor.getLong(clientsIndex);
                foundSync.setClient(synchronisationDaoImpl.__dateConverter.fromTimestamp(clientsTime));
                Long etsTime = syncCursor.isNull(etsIndex) ? null : syncCursor.getLong(etsIndex);
                foundSync.setEts(synchronisationDaoImpl.__dateConverter.fromTimestamp(etsTime));
                Long mesuresTime = syncCursor.isNull(mesuresIndex) ? null : syncCursor.getLong(mesuresIndex);
                foundSync.setMesure(synchronisationDaoImpl.__dateConverter.fromTimestamp(mesuresTime));
                Long modelesTime = syncCursor.isNull(modelesIndex) ? null : syncCursor.getLong(modelesIndex);
                foundSync.setModele(synchronisationDaoImpl.__dateConverter.fromTimestamp(modelesTime));
                Long operationsTime = syncCursor.isNull(operationsIndex) ? null : syncCursor.getLong(operationsIndex);
                foundSync.setOperation(synchronisationDaoImpl.__dateConverter.fromTimestamp(operationsTime));
                Long usersTime = syncCursor.isNull(usersIndex) ? null : syncCursor.getLong(usersIndex);
                foundSync.setUser(synchronisationDaoImpl.__dateConverter.fromTimestamp(usersTime));
                Long adminTime = syncCursor.isNull(adminIndex) ? null : syncCursor.getLong(adminIndex);
                foundSync.setAdmin(synchronisationDaoImpl.__dateConverter.fromTimestamp(adminTime));
            } else {
                foundSync = null;
            }
        } finally {
            // The finally block closes the cursor and releases the query back to Room's pool, even
            // when a column lookup above throws.
            syncCursor.close();
            syncQuery.release();
        }
        // With no row yet, nothing has been synchronised: every date is the epoch.
        synchronisation = foundSync != null ? foundSync : new Synchronisation(0L);

        // Without an "ets" input, the establishment id is read from the etsId.txt file through
        // Converters.readFile.
        if(idEts==null){
            idEts = Converters.readFile(getApplicationContext(),"etsId.txt");
        }
        // whereGreaterThan is strict, so a remote client stamped exactly at the stored date is not
        // fetched again. On the very first run the epoch date lets every document through.
        Task<QuerySnapshot> requestClients = Converters.getClientsRef(idEts)
                .whereGreaterThan("serverTimesTamp", synchronisation.getClient()).get();
        // Only success is handled. The listener runs on the main thread, possibly after doWork has
        // already returned.
        requestClients.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ClientsQueryListener(this));
        // The establishment query matches idEts as a field on the shared ets collection, while the
        // other collections are reached through per-establishment references.
        Task<QuerySnapshot> requestEts = Converters.getEtsRef().whereEqualTo("idEts",idEts)
                .whereGreaterThan("serverTimesTamp", synchronisation.getEts()).get();
        requestEts.addOnSuccessListener(TaskExecutors.MAIN_THREAD,new EtsQueryListener(this));

        // Same incremental pattern as clients, using the commande date as the lower bound.
        Task<QuerySnapshot> requestCde = Converters.getCdesRef(idEts).whereGreaterThan("serverTimesTamp", synchronisation.getCde()).get();
        requestCde.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new CdesQueryListener(this));



        // Mesures use their own stored date, so each collection advances independently.
        Task<QuerySnapshot> requestMesures = Converters.getMesuresRef(idEts).whereGreaterThan("serverTimesTamp", synchronisation.getMesure()).get();
        requestMesures.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new MesuresQueryListener(this));

        // Modeles follow the same pattern with the modele date.
        Task<QuerySnapshot> requestModeles = Converters.getModelesRef(idEts).whereGreaterThan("serverTimesTamp", synchronisation.getModele()).get();
        requestModeles.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ModelesQueryListener(this));

        // Users and admins come from AppUtils.usersRef, which takes a date and a profile string
        // ("OUVRIER" or "ADMIN") and returns the running task. Each profile has its own stored
        // date, getUser and getAdmin.
        Task<QuerySnapshot> requestUsers = AppUtils.usersRef(synchronisation.getUser(), "OUVRIER");
        requestUsers.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new UsersQueryListener(this));

        Task<QuerySnapshot> requestAdmins = AppUtils.usersRef(synchronisation.getAdmin(), "ADMIN");
        requestAdmins.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new AdminsQueryListener(this));

        // Operations are reached through DatabaseRefs rather than Converters, but use the same
        // serverTimesTamp filter.
        Task<QuerySnapshot> requestOperations = DatabaseRefs.getOperationsRef(idEts).whereGreaterThan("serverTimesTamp",synchronisation.getOperation()).get();
        requestOperations.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OperationsSyncListener(this));

        //Rechercher les clients dans la db locale qui ne sont pas encore uploader

        ClientDaoImpl clientDaoImpl = (ClientDaoImpl) clientDao;
        // A set status marks a locally changed row. LIMIT is bound to billing: with billing 3, at
        // most three pending clients are uploaded. With billing 0, LIMIT 0 returns no rows, so no
        // client is uploaded this run. SQLite treats a negative limit, such as -1, as no limit at
        // all.
        RoomSQLiteQuery clientQuery = RoomSQLiteQuery.acquire("select * from client where status not null limit ?", 1);
        clientQuery.bindLong(1, billing);
        clientDaoImpl.__db.assertNotSuspendingTransaction();
        Cursor clientCursor = DBUtil.query(clientDaoImpl.__db, clientQuery, false, null);
        List<Client> clients;
        try {
            int nomIndex = CursorUtil.getColumnIndexOrThrow(clientCursor, "nom");
            int prenomIndex = CursorUtil.getColumnIndexOrThrow(clientCursor, "prenom");
            int idClientIndex = CursorUtil.getColumnIndexOrThrow(clientCursor, "idClient");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(clientCursor, "date");
            int telephoneIndex = CursorUtil.getColumnIndexOrThrow(clientCursor, "telephone");
            int urlPhotoIndex = CursorUtil.getColumnIndexOrThrow(clientCursor, "urlPhoto");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(clientCursor, "status");
            // The cursor count is used only to size the list. The rows are read one by one by the
            // loop.
            clients = new ArrayList<>(clientCursor.getCount());
            while (clientCursor.moveToNext()) {
                Client client = new Client();
                client.setNom(clientCursor.getString(nomIndex));
                client.setPrenom(clientCursor.getString(prenomIndex));
                client.setIdClient(clientCursor.getString(idClientIndex));
                // A NULL date stays null instead of becoming 0.
                client.setDate(clientCursor.isNull(dateIndex) ? null : clientCursor.getLong(dateIndex));
                client.setTelephone(clientCursor.getString(telephoneIndex));
                client.setUrlPhoto(clientCursor.getString(urlPhotoIndex));
                client.setStatus(clientCursor.getString(statusIndex));
                clients.add(client);
            }
        } finally {
            clientCursor.close();
            clientQuery.release();
        }
        // These locals hold the values passed to each ClientImageUploadListener.
        ClientDao clientDao = this.clientDao;
        Context context = getApplicationContext() ;
        for(Client c:clients){
            // A status of "updated" is cleared before sending, so the remote document gets a null
            // status. Any other status value is uploaded as it is.
            if("updated".equals(c.getStatus()))
                c.setStatus(null);
            // set replaces the whole remote document whose id is idClient. The listener receives
            // this same Client object, with its status possibly already cleared.
            Task<Void> task =Converters.getClientsRef(idEts).document(c.getIdClient()).set(c);
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD,new ClientImageUploadListener(c, clientDao,idEts, context));
        }

        CdeDaoImpl cdeDaoImpl = (CdeDaoImpl) this.cdeDao;
        // Unlike clients, commandes have no row limit: every pending row is uploaded.
        RoomSQLiteQuery cdeQuery = RoomSQLiteQuery.acquire("select * from cde where  status not null  ", 0);
        cdeDaoImpl.__db.assertNotSuspendingTransaction();
        Cursor cdeCursor = DBUtil.query(cdeDaoImpl.__db, cdeQuery, false, null);
        List<Cde> cdes;
        try {
            int idCdeIndex = CursorUtil.getColumnIndexOrThrow(cdeCursor, "idCde");
            int idClientIndex = CursorUtil.getColumnIndexOrThrow(cdeCursor, "idClient");
            int dateCdeIndex = CursorUtil.getColumnIndexOrThrow(cdeCursor, "dateCde");
            int detailCdeIndex = CursorUtil.getColumnIndexOrThrow(cdeCursor, "detailCde");
            int avanceCdeIndex = CursorUtil.getColumnIndexOrThrow(cdeCursor, "avanceCde");
            int montantCdeIndex = CursorUtil.getColumnIndexOrThrow(cdeCursor, "montantCde");
            int dateLivraisonCdeIndex = CursorUtil.getColumnIndexOrThrow(cdeCursor, "dateLivraisonCde");
            int nomClientIndex = CursorUtil.getColumnIndexOrThrow(cdeCursor, "nomClient");
            int prenomClientIndex = CursorUtil.getColumnIndexOrThrow(cdeCursor, "prenomClient");
            int idUserIndex = CursorUtil.getColumnIndexOrThrow(cdeCursor, "idUser");
            int nomUserIndex = CursorUtil.getColumnIndexOrThrow(cdeCursor, "nomUser");
            int prenomUserIndex = CursorUtil.getColumnIndexOrThrow(cdeCursor, "prenomUser");
            int dateIsReadyIndex = CursorUtil.getColumnIndexOrThrow(cdeCursor, "dateIsReady");
            int dateIsLivreIndex = CursorUtil.getColumnIndexOrThrow(cdeCursor, "dateIsLivre");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cdeCursor, "status");
            cdes = new ArrayList<>(cdeCursor.getCount());
            while (cdeCursor.moveToNext()) {
                Cde cde = new Cde();
                cde.setIdCde(cdeCursor.getString(idCdeIndex));
                cde.setIdClient(cdeCursor.getString(idClientIndex));
                // dateCde and dateLivraisonCde are read as primitive longs, unlike dateIsReady and
                // dateIsLivre further down, which keep NULL as null.
                cde.setDateCde(cdeCursor.getLong(dateCdeIndex));
                cde.setDetailCde(cdeCursor.getString(detailCdeIndex));
                // The advance and total amounts are read as ints.
                cde.setAvanceCde(cdeCursor.getInt(avanceCdeIndex));
                cde.setMontantCde(cdeCursor.getInt(montantCdeIndex));
                cde.setDateLivraisonCde(cdeCursor.getLong(dateLivraisonCdeIndex));
                cde.setNomClient(cdeCursor.getString(nomClientIndex));
                cde.setPrenomClient(cdeCursor.getString(prenomClientIndex));
                cde.setIdUser(cdeCursor.getString(idUserIndex));
                cde.setNomUser(cdeCursor.getString(nomUserIndex));
                cde.setPrenomUser(cdeCursor.getString(prenomUserIndex));
                cde.setDateIsReady(cdeCursor.isNull(dateIsReadyIndex) ? null : cdeCursor.getLong(dateIsReadyIndex));
                cde.setDateIsLivre(cdeCursor.isNull(dateIsLivreIndex) ? null : cdeCursor.getLong(dateIsLivreIndex));
                cde.setStatus(cdeCursor.getString(statusIndex));
                cdes.add(cde);
            }
        } finally {
            cdeCursor.close();
            cdeQuery.release();
        }

        CdeDao cdeDao = this.cdeDao;


        for(Cde c:cdes){
            // getStatus cannot return null here because the query keeps only rows whose status is
            // not null.
            if(c.getStatus().equals("updated"))
               c.setStatus(null);
            // The document id is idCde. CdeUploadSuccessListener gets the same Cde instance
            // together with the commande DAO.
            Converters.getCdesRef(idEts).document(c.getIdCde()).set(c)
                    .addOnSuccessListener(TaskExecutors.MAIN_THREAD,new CdeUploadSuccessListener(c,cdeDao));


        }

        MesureDaoImpl mesureDaoImpl = (MesureDaoImpl) this.mesureDao;
        RoomSQLiteQuery mesureQuery = RoomSQLiteQuery.acquire("select * from mesure where status not null  ", 0);
        mesureDaoImpl.__db.assertNotSuspendingTransaction();
        Cursor mesureCursor = DBUtil.query(mesureDaoImpl.__db, mesureQuery, false, null);
        List<Mesure> mesures;
        try {
            int idMesureIndex = CursorUtil.getColumnIndexOrThrow(mesureCursor, "idMesure");
            int designationModeleIndex = CursorUtil.getColumnIndexOrThrow(mesureCursor, "designationModele");
            int idClientIndex = CursorUtil.getColumnIndexOrThrow(mesureCursor, "idClient");
            int listeMesuresIndex = CursorUtil.getColumnIndexOrThrow(mesureCursor, "listeMesures");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(mesureCursor, "status");
            mesures = new ArrayList<>(mesureCursor.getCount());
            while (mesureCursor.moveToNext()) {
                Mesure mesure = new Mesure();
                mesure.setIdMesure(mesureCursor.getString(idMesureIndex));
                mesure.setDesignationModele(mesureCursor.getString(designationModeleIndex));
                mesure.setIdClient(mesureCursor.getString(idClientIndex));
                // listeMesures is stored as a single string column and converted back into a list
                // by Converters.stringToMesures.
                mesure.setListeMesures(Converters.stringToMesures(mesureCursor.getString(listeMesuresIndex)));
                mesure.setStatus(mesureCursor.getString(statusIndex));
                mesures.add(mesure);
            }
        } finally {
            mesureCursor.close();
            mesureQuery.release();
        }
        MesureDao mesureDao = this.mesureDao;
        for(Mesure m:mesures){
            // Same rule as for clients: "updated" becomes null and any other status is sent
            // unchanged.
            if(m.getStatus().equals("updated"))
                m.setStatus(null);

            // The remote document id is idMesure, so uploading the same row again overwrites its
            // earlier copy.
            Task<Void> task = Converters.getMesuresRef(idEts).document(m.getIdMesure()).set(m);
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new MesureSaveListener(m, mesureDao));

        }


        ModeleDaoImpl modeleDaoImpl = (ModeleDaoImpl) modeleDao;
        // Every pending modele is read, with no limit.
        RoomSQLiteQuery modeleQuery = RoomSQLiteQuery.acquire("select * from modele where status not null ", 0);
        modeleDaoImpl.__db.assertNotSuspendingTransaction();
        Cursor modeleCursor = DBUtil.query(modeleDaoImpl.__db, modeleQuery, false, null);
        List<Modele> modeles;
        try {
            int designationModeleIndex = CursorUtil.getColumnIndexOrThrow(modeleCursor, "designationModele");
            int listeChampsIndex = CursorUtil.getColumnIndexOrThrow(modeleCursor, "listeChamps");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(modeleCursor, "status");
            modeles = new ArrayList<>(modeleCursor.getCount());
            while (modeleCursor.moveToNext()) {
                Modele modele = new Modele();
                modele.setDesignationModele(modeleCursor.getString(designationModeleIndex));
                // listeChamps is stored as a string and decoded by Converters.stringToChamps.
                modele.setListeChamps(Converters.stringToChamps(modeleCursor.getString(listeChampsIndex)));
                modele.setStatus(modeleCursor.getString(statusIndex));
                modeles.add(modele);
            }
        } finally {
            modeleCursor.close();
            modeleQuery.release();
        }
        ModeleDao modeleDao = this.modeleDao;
        for(Modele m:modeles){
           if(m.getStatus().equals("updated"))
               m.setStatus(null);
             // designationModele is the document id, so two local rows with the same designation
             // write to the same remote document.
             Converters.getModelesRef(idEts).document(m.getDesignationModele()).set(m)
                    .addOnSuccessListener(TaskExecutors.MAIN_THREAD,new ModeleSaveListener(m, modeleDao));

        }

        OperationDaoImpl operationDaoImpl = (OperationDaoImpl) this.operationDao;
        RoomSQLiteQuery operationQuery = RoomSQLiteQuery.acquire("select * from operation where status  not null ", 0);
        operationDaoImpl.__db.assertNotSuspendingTransaction();
        Cursor operationCursor = DBUtil.query(operationDaoImpl.__db, operationQuery, false, null);
        List<Operation> operations;
        try {
            int dateIndex = CursorUtil.getColumnIndexOrThrow(operationCursor, "date");
            // The column name must match the schema's spelling exactly, or getColumnIndexOrThrow
            // throws.
            int descritptionIndex = CursorUtil.getColumnIndexOrThrow(operationCursor, "descritption");
            int idIndex = CursorUtil.getColumnIndexOrThrow(operationCursor, "id");
            int idUserIndex = CursorUtil.getColumnIndexOrThrow(operationCursor, "idUser");
            int nomUserIndex = CursorUtil.getColumnIndexOrThrow(operationCursor, "nomUser");
            int prenomUserIndex = CursorUtil.getColumnIndexOrThrow(operationCursor, "prenomUser");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(operationCursor, "status");
            operations = new ArrayList<>(operationCursor.getCount());
            while (operationCursor.moveToNext()) {
                Operation operation = new Operation();
                // The operation date is read as a primitive long.
                operation.setDate(operationCursor.getLong(dateIndex));
                operation.setDescritption(operationCursor.getString(descritptionIndex));
                operation.setId(operationCursor.getString(idIndex));
                operation.setIdUser(operationCursor.getString(idUserIndex));
                operation.setNomUser(operationCursor.getString(nomUserIndex));
                operation.setPrenomUser(operationCursor.getString(prenomUserIndex));
                operation.setStatus(operationCursor.getString(statusIndex));
                operations.add(operation);
            }
        } finally {
            operationCursor.close();
            operationQuery.release();
        }
        OperationDao operationDao = this.operationDao;
        for(Operation o:operations){
              if(o.getStatus().equals("updated"))
                  o.setStatus(null);
              // The document id is the operation id. OperationSaveListener receives the object
              // after its status has been cleared.
              DatabaseRefs.getOperationsRef(idEts).document(o.getId()).set(o).addOnSuccessListener(TaskExecutors.MAIN_THREAD,
                      new OperationSaveListener(o, operationDao));

        }
        UserDaoImpl userDaoImpl = (UserDaoImpl) this.userDao;
        RoomSQLiteQuery userQuery = RoomSQLiteQuery.acquire("select * from user where status  not null ", 0);
        // UserDaoImpl exposes its database as database rather than __db, unlike the other DAOs
        // here.
        userDaoImpl.database.assertNotSuspendingTransaction();
        Cursor userCursor = DBUtil.query(userDaoImpl.database, userQuery, false, null);
        List<User> users;
        try {
            int nomAgentIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "nomAgent");
            int prenomAgentIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "prenomAgent");
            int idIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "id");
            int dateInscriptionIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "dateInscription");
            int pseudoIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "pseudo");
            int motPasseIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "motPasse");
            int profileIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "profile");
            int idEtsIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "idEts");
            int photoUriIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "photoUri");
            int isEnabledIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "isEnabled");
            int lastConnexionIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "lastConnexion");
            int passwordResetInfosIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "passwordResetInfos");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "status");
            users = new ArrayList<>(userCursor.getCount());
            while (userCursor.moveToNext()) {
                User user = new User();
                user.setNomAgent(userCursor.getString(nomAgentIndex));
                user.setPrenomAgent(userCursor.getString(prenomAgentIndex));
                user.setId(userCursor.getString(idIndex));
                user.setDateInscription(userCursor.isNull(dateInscriptionIndex) ? null : userCursor.getLong(dateInscriptionIndex));
                user.setPseudo(userCursor.getString(pseudoIndex));
                user.setMotPasse(userCursor.getString(motPasseIndex));
                user.setProfile(userCursor.getString(profileIndex));
                user.setIdEts(userCursor.getString(idEtsIndex));
                user.setPhotoUri(userCursor.getString(photoUriIndex));
                // isEnabled is stored as an integer: 0 maps to false and any other value maps to
                // true.
                user.setIsEnabled(userCursor.getInt(isEnabledIndex) != 0);
                user.setLastConnexion(userCursor.isNull(lastConnexionIndex) ? null : userCursor.getLong(lastConnexionIndex));
                // passwordResetInfos is decoded with the same converter used for mesure lists.
                user.setPasswordResetInfos(Converters.stringToMesures(userCursor.getString(passwordResetInfosIndex)));
                user.setStatus(userCursor.getString(statusIndex));
                users.add(user);
            }
        } finally {
            userCursor.close();
            userQuery.release();
        }
        UserDao userDao =  this.userDao ;
        for(User u: users){
            if(u.getStatus().equals("updated"))
                u.setStatus(null);
            // AppUtils.saveUser performs the remote write and returns its task.
            // UserSuccessListener gets the user and the user DAO.
            AppUtils.saveUser(u).addOnSuccessListener(TaskExecutors.MAIN_THREAD,new UserSuccessListener(u, userDao));
        }
        // All establishments are loaded with no status filter, and only the first one is pushed.
        // An empty table skips the whole establishment update.
        List<Ets> etsList = etsDao.getAll();
        if(etsList.size()>=1){
            Ets ets = etsList.get(0);
            EtsDao etsDao = this.etsDao;
            // The cleared status is not among the fields sent. It stays on ets, which is handed
            // to EtsSaveListener.
            ets.setStatus(null);
            // Only these four keys are sent. Fields not listed here, such as status and id, are
            // left untouched on the remote document by the patch.
            Map<String, Object> etsData = new HashMap<>();
            etsData.put("adresse", ets.getAdresse());
            etsData.put("contactTelephonique", ets.getContactTelephonique());
            etsData.put("pays", ets.getPays());
            etsData.put("raisonSociale", ets.getRaisonSociale());

            // Mise a jour partielle du document de l'etablissement avec ces quatre champs
            DocumentReference etsDocument = Converters.getEtsRef().document(ets.getId());
            // The update is built directly from client internals: every key is parsed in an Update
            // context, and the field mask, parsed values and transforms are then assembled into
            // one patch mutation.
            UserDataReader dataReader = etsDocument.firestore.dataReader;
            // etsData is always a freshly filled map here, so this check passes.
            Preconditions.checkNotNull(etsData, "Provided update data must not be null.");
            UserData.ParseAccumulator accumulator = new UserData.ParseAccumulator(UserData.Source.Update);
            UserData.ParseContext parseContext = accumulator.rootContext();
            ObjectValue.Builder valuesBuilder = ObjectValue.newBuilder();
            for (Map.Entry<String, Object> entry : etsData.entrySet()) {
                // Keys are read as dot-separated paths, so a key such as "a.b" would target field
                // b nested under a. None of the four keys contains a dot, so each one is a
                // top-level field.
                com.google.firebase.firestore.model.FieldPath fieldPath = com.google.firebase.firestore.FieldPath.fromDotSeparatedPath(entry.getKey()).internalPath;
                Object value = entry.getValue();
                // A value of type FieldValue.DeleteFieldValue adds its field path to the mask but
                // contributes no value.
                if (value instanceof FieldValue.DeleteFieldValue) {
                    parseContext.addToFieldMask(fieldPath);
                    continue;
                }
                // Each value is parsed in a child context for its path. A null Java value such as
                // a missing adresse is parsed as a Firestore null, so that remote field is
                // overwritten with null rather than skipped.
                Value parsedValue = dataReader.parseData(value, parseContext.childContext(fieldPath));
                // A null parse result leaves the field out of both the mask and the values at this
                // step.
                if (parsedValue != null) {
                    parseContext.addToFieldMask(fieldPath);
                    valuesBuilder.set(fieldPath, parsedValue);
                }
            }
            ObjectValue values = valuesBuilder.build();
            // The mask comes from the accumulator, so it holds every path added through
            // parseContext above.
            Set<com.google.firebase.firestore.model.FieldPath> fieldPaths = accumulator.fieldMask;
            FieldMask fieldMask = new FieldMask(fieldPaths);
            // The transforms are also taken from the accumulator, so the patch carries whatever
            // transforms the parsing recorded.
            List transforms = Collections.unmodifiableList(accumulator.fieldTransforms);
            FirestoreClient firestoreClient = etsDocument.firestore.client;
            DocumentKey documentKey = etsDocument.key;
            // Precondition.exists(true) means the patch applies only to an existing document. If
            // the establishment document is missing the write fails, and EtsSaveListener is not
            // called.
            Precondition precondition = Precondition.exists(true);
            // A single PatchMutation is written. continueWith with VOID_ERROR_TRANSFORMER turns
            // the write's result into a task without a value, which is what the success listener
            // observes.
            Task updateTask = firestoreClient.write(Collections.singletonList(
                            new PatchMutation(documentKey, values, fieldMask, precondition, transforms)))
                    .continueWith(Executors.DIRECT_EXECUTOR, Util.VOID_ERROR_TRANSFORMER);
            // EtsSaveListener receives the establishment DAO and the local Ets object whose status
            // was cleared above.
            updateTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new EtsSaveListener(etsDao, ets));
        }

        try {
            // This blocks the worker thread for 5000 ms. Nothing waits on the Firestore tasks
            // themselves, so the listeners may still be pending when the sleep ends.
            Thread.sleep(5000);
        }catch (InterruptedException ex){
            // An interruption is only printed, and execution continues to the success result.
            ex.printStackTrace();
        }

        // Success is reported whenever this point is reached, whatever the outcome of the queries
        // and writes started above.
        return ListenableWorker.Result.success();
    }
}
