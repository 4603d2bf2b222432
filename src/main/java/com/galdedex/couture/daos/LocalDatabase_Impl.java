/*
 * Describes the app's local SQLite database through the androidx Room library. It defines eight
 * tables: User, Client, Cde, Modele, Mesure, Operation, Ets and Synchronisation. createOpenHelper
 * wires a RoomOpenHelper delegate that creates, drops and validates those tables and finishes
 * setup once the database opens. createInvalidationTracker lists the same eight table names so
 * observers can be told of changes. Each DAO getter builds its object at most once per database
 * instance, passing this database to it. The getters share a lock on this object and use volatile
 * fields.
 */
package com.galdedex.couture.daos;

import android.content.Context;

import app.dao.CdeDao;
import app.dao.CdeDaoImpl;
import app.dao.ClientDao;
import app.dao.ClientDaoImpl;
import app.dao.EtsDao;
import app.dao.EtsDaoHolder;
import app.dao.EtsDaoImpl;
import app.dao.MesureDao;
import app.dao.MesureDaoImpl;
import app.dao.ModeleDao;
import app.dao.ModeleDaoImpl;
import app.dao.OperationDao;
import app.dao.OperationDaoImpl;
import app.dao.SynchronisationDao;
import app.dao.SynchronisationDaoImpl;
import app.dao.UserDao;
import app.dao.UserDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

/**
 * Every table name must appear in three places kept in step by hand: createAllTables,
 * onValidateSchema and createInvalidationTracker. dropAllTables holds a fourth copy.
 */
public final class LocalDatabase_Impl extends LocalDatabase {
  /**
   * Each DAO field starts null and is assigned once by its getter below. volatile lets the
   * unlocked first read in the getter see an instance that another thread finished building inside
   * the lock.
   */
  public volatile UserDao userDao;

  public volatile ClientDao clientDao;

  public volatile ModeleDao modeleDao;

  /**
   * The field is typed as CdeDao and is filled with a CdeDaoImpl in getCdeDao().
   */
  public volatile CdeDao cdeDao;

  public volatile MesureDao mesureDao;

  public volatile OperationDao operationDao;

  public volatile EtsDao etsDao;

  /**
   * Filled by getEtsDaoHolder with an EtsDaoHolder built directly, not with a separate Impl type
   * as the other fields are.
   */
  public volatile EtsDaoHolder etsDaoHolder;

  public volatile SynchronisationDao synchronisationDao;

  /**
   * The tracker watches only the table names passed here. A table created in createAllTables but
   * left out of this list would change without its observers being told.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table is paired with a shadow table and no views are
    // declared.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","Client","Cde","Modele","Mesure","Operation","Ets","Synchronisation");
  }

  /**
   * Called with the app's DatabaseConfiguration. It first builds the schema callback, then checks
   * the context, then asks the configured factory for the actual SQLite helper. A null context
   * throws IllegalArgumentException only after the callback object is built, so no database is
   * opened in that case.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _openHelperConfiguration) {
    // The callback object below holds schema creation in createAllTables(), table removal in
    // dropAllTables(), validation in onValidateSchema() and the work done once the database is open
    // in onOpen().
    final RoomOpenHelper _openCallback = new RoomOpenHelper(_openHelperConfiguration, new RoomOpenHelper.Delegate(1) {
      // Runs when the database file has no schema yet. It creates the eight tables and the
      // room_master_table row that records the schema identity.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Statements run directly on the wrapped platform database
        FrameworkSQLiteDatabase _sqlDb = (FrameworkSQLiteDatabase) _db;
        // Every CREATE TABLE here must stay in step with the column descriptions built in
        // onValidateSchema(). A column added, renamed or retyped here without the same change there
        // makes the check in onValidateSchema() fail for that table. IF NOT EXISTS lets this run
        // over tables that are already present without error.
        _sqlDb.mDelegate.execSQL("CREATE TABLE IF NOT EXISTS `User` (`nomAgent` TEXT, `prenomAgent` TEXT, `id` TEXT NOT NULL, `dateInscription` INTEGER, `pseudo` TEXT, `motPasse` TEXT, `profile` TEXT, `idEts` TEXT, `photoUri` TEXT, `isEnabled` INTEGER NOT NULL, `lastConnexion` INTEGER, `passwordResetInfos` TEXT, `status` TEXT, PRIMARY KEY(`id`))");
        _sqlDb.mDelegate.execSQL("CREATE TABLE IF NOT EXISTS `Client` (`nom` TEXT, `prenom` TEXT, `idClient` TEXT NOT NULL, `date` INTEGER, `telephone` TEXT, `urlPhoto` TEXT, `status` TEXT, PRIMARY KEY(`idClient`))");
        // Cde declares dateCde, avanceCde, montantCde and dateLivraisonCde as INTEGER NOT NULL,
        // along with idClient and idUser as TEXT NOT NULL. An insert that leaves any of these null
        // fails with a constraint error.
        _sqlDb.mDelegate.execSQL("CREATE TABLE IF NOT EXISTS `Cde` (`idCde` TEXT NOT NULL, `idClient` TEXT NOT NULL, `dateCde` INTEGER NOT NULL, `detailCde` TEXT, `avanceCde` INTEGER NOT NULL, `montantCde` INTEGER NOT NULL, `dateLivraisonCde` INTEGER NOT NULL, `nomClient` TEXT, `prenomClient` TEXT, `idUser` TEXT NOT NULL, `nomUser` TEXT, `prenomUser` TEXT, `dateIsReady` INTEGER, `dateIsLivre` INTEGER, `status` TEXT, PRIMARY KEY(`idCde`))");
        // Modele is keyed by its designation text. Mesure repeats designationModele and idClient
        // with no foreign key, so the schema does not stop a Mesure row from naming a Modele or
        // Client that does not exist.
        _sqlDb.mDelegate.execSQL("CREATE TABLE IF NOT EXISTS `Modele` (`designationModele` TEXT NOT NULL, `listeChamps` TEXT, `status` TEXT, PRIMARY KEY(`designationModele`))");
        _sqlDb.mDelegate.execSQL("CREATE TABLE IF NOT EXISTS `Mesure` (`idMesure` TEXT NOT NULL, `designationModele` TEXT, `idClient` TEXT, `listeMesures` TEXT, `status` TEXT, PRIMARY KEY(`idMesure`))");
        // The column is spelled descritption. The same spelling must be kept in onValidateSchema,
        // or validation reports a mismatch.
        _sqlDb.mDelegate.execSQL("CREATE TABLE IF NOT EXISTS `Operation` (`date` INTEGER NOT NULL, `descritption` TEXT, `id` TEXT NOT NULL, `idUser` TEXT, `nomUser` TEXT, `prenomUser` TEXT, `status` TEXT, PRIMARY KEY(`id`))");
        _sqlDb.mDelegate.execSQL("CREATE TABLE IF NOT EXISTS `Ets` (`raisonSociale` TEXT, `pays` TEXT, `adresse` TEXT, `contactTelephonique` TEXT, `idAdmin` TEXT, `id` TEXT NOT NULL, `status` TEXT, `idEts` TEXT, `purchaseToken` TEXT, `paymentState` INTEGER, `startTimeMillis` INTEGER, `expiryTimeMillis` INTEGER, `notificationType` INTEGER, `orderId` TEXT, `subscriptionId` TEXT, `autoRenewing` INTEGER, `momoPayment` INTEGER, `cancelReason` INTEGER, `oldExpiryTimeMillis` INTEGER, `userCancellationTimeMillis` INTEGER, PRIMARY KEY(`id`))");
        // The key column ets is a bare INTEGER with a table-level PRIMARY KEY. In SQLite this
        // makes it an alias of the rowid, so inserting a null ets gets an automatically assigned
        // integer instead of failing.
        _sqlDb.mDelegate.execSQL("CREATE TABLE IF NOT EXISTS `Synchronisation` (`cdes` INTEGER, `clients` INTEGER, `ets` INTEGER, `mesures` INTEGER, `modeles` INTEGER, `operations` INTEGER, `users` INTEGER, `ADMIN` INTEGER, PRIMARY KEY(`ets`))");
        // room_master_table holds a single row with id 42. INSERT OR REPLACE rewrites that row
        // rather than adding another. The inserted hash string is the same one passed as the first
        // hash to RoomOpenHelper below, and the two must change together with any schema change.
        _sqlDb.mDelegate.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _sqlDb.mDelegate.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4e981b11ae26baf2326074afb7e34374')");
      }

      // Removes the eight data tables so they can be rebuilt. room_master_table is not dropped
      // here. Since no table has foreign keys, the drop order does not matter.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        FrameworkSQLiteDatabase _sqlDb = (FrameworkSQLiteDatabase) _db;
        _sqlDb.mDelegate.execSQL("DROP TABLE IF EXISTS `User`");
        _sqlDb.mDelegate.execSQL("DROP TABLE IF EXISTS `Client`");
        _sqlDb.mDelegate.execSQL("DROP TABLE IF EXISTS `Cde`");
        _sqlDb.mDelegate.execSQL("DROP TABLE IF EXISTS `Modele`");
        _sqlDb.mDelegate.execSQL("DROP TABLE IF EXISTS `Mesure`");
        _sqlDb.mDelegate.execSQL("DROP TABLE IF EXISTS `Operation`");
        _sqlDb.mDelegate.execSQL("DROP TABLE IF EXISTS `Ets`");
        _sqlDb.mDelegate.execSQL("DROP TABLE IF EXISTS `Synchronisation`");
        List<RoomDatabase.Callback> _callbacks = LocalDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          // Registered callbacks are only null-checked here
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(LocalDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      // Runs after createAllTables on a newly created database. It only walks the callback list.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        List<RoomDatabase.Callback> _callbacks = LocalDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          // Registered callbacks are only null-checked here
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(LocalDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      // Runs each time the database opens, after creation or validation has passed.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is stored before the tracker is set up and before the callbacks run, so both
        // see an open database through this instance.
        LocalDatabase_Impl.this.mDatabase = _db;
        LocalDatabase_Impl.this.internalInitInvalidationTracker(_db);
        List<RoomDatabase.Callback> _callbacks = LocalDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // Unlike dropAllTables() and onCreate(), this loop calls each registered callback with
            // the database. A null entry in the list throws NullPointerException here.
            LocalDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Library cleanup before a migration: it removes full-text-search sync triggers. It leaves
      // the eight tables declared here unchanged.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected layout of each table in turn and compares it with what TableInfo.read
      // finds in the open database. The check stops at the first table that differs and returns
      // false with a message. Later tables are not examined once one fails, so only one mismatch
      // is reported per open.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(13);
        // The Column arguments are: name, declared type, whether NOT NULL, position in the primary
        // key (0 when not part of it), and default value (null here). For example, id below is
        // TEXT, NOT NULL and key position 1.
        _columnsUser.put("nomAgent", new TableInfo.Column("nomAgent", "TEXT", false, 0, null, 1));
        _columnsUser.put("prenomAgent", new TableInfo.Column("prenomAgent", "TEXT", false, 0, null, 1));
        _columnsUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsUser.put("dateInscription", new TableInfo.Column("dateInscription", "INTEGER", false, 0, null, 1));
        _columnsUser.put("pseudo", new TableInfo.Column("pseudo", "TEXT", false, 0, null, 1));
        _columnsUser.put("motPasse", new TableInfo.Column("motPasse", "TEXT", false, 0, null, 1));
        _columnsUser.put("profile", new TableInfo.Column("profile", "TEXT", false, 0, null, 1));
        _columnsUser.put("idEts", new TableInfo.Column("idEts", "TEXT", false, 0, null, 1));
        _columnsUser.put("photoUri", new TableInfo.Column("photoUri", "TEXT", false, 0, null, 1));
        // isEnabled is the only NOT NULL column of User besides id, matching INTEGER NOT NULL in
        // createAllTables.
        _columnsUser.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, 1));
        _columnsUser.put("lastConnexion", new TableInfo.Column("lastConnexion", "INTEGER", false, 0, null, 1));
        _columnsUser.put("passwordResetInfos", new TableInfo.Column("passwordResetInfos", "TEXT", false, 0, null, 1));
        _columnsUser.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        // No foreign keys or indices are expected on any table. This also means the drop order in
        // dropAllTables() has no dependencies to respect.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        // The found layout comes from the live database, so this comparison catches a table that
        // was changed outside the statements in createAllTables.
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        // TableInfo equality covers the table name, its columns and its foreign keys. One column
        // with a different type, nullability or key position is enough to fail.
        if (! _infoUser.equals(_existingUser)) {
          // The message names the table and its model class, then prints the expected and found
          // layouts one after the other to help find the difference.
          return new RoomOpenHelper.ValidationResult(false, "User(com.galdedex.couture.models.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsClient = new HashMap<String, TableInfo.Column>(7);
        _columnsClient.put("nom", new TableInfo.Column("nom", "TEXT", false, 0, null, 1));
        _columnsClient.put("prenom", new TableInfo.Column("prenom", "TEXT", false, 0, null, 1));
        _columnsClient.put("idClient", new TableInfo.Column("idClient", "TEXT", true, 1, null, 1));
        _columnsClient.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
        _columnsClient.put("telephone", new TableInfo.Column("telephone", "TEXT", false, 0, null, 1));
        _columnsClient.put("urlPhoto", new TableInfo.Column("urlPhoto", "TEXT", false, 0, null, 1));
        _columnsClient.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClient = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClient = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClient = new TableInfo("Client", _columnsClient, _foreignKeysClient, _indicesClient);
        final TableInfo _existingClient = TableInfo.read(_db, "Client");
        if (! _infoClient.equals(_existingClient)) {
          return new RoomOpenHelper.ValidationResult(false, "Client(com.galdedex.couture.models.Client).\n"
                  + " Expected:\n" + _infoClient + "\n"
                  + " Found:\n" + _existingClient);
        }
        final HashMap<String, TableInfo.Column> _columnsCde = new HashMap<String, TableInfo.Column>(15);
        _columnsCde.put("idCde", new TableInfo.Column("idCde", "TEXT", true, 1, null, 1));
        // idClient is NOT NULL but has key position 0. It is required in every Cde row without
        // being part of the key, which is idCde alone.
        _columnsCde.put("idClient", new TableInfo.Column("idClient", "TEXT", true, 0, null, 1));
        _columnsCde.put("dateCde", new TableInfo.Column("dateCde", "INTEGER", true, 0, null, 1));
        _columnsCde.put("detailCde", new TableInfo.Column("detailCde", "TEXT", false, 0, null, 1));
        _columnsCde.put("avanceCde", new TableInfo.Column("avanceCde", "INTEGER", true, 0, null, 1));
        _columnsCde.put("montantCde", new TableInfo.Column("montantCde", "INTEGER", true, 0, null, 1));
        _columnsCde.put("dateLivraisonCde", new TableInfo.Column("dateLivraisonCde", "INTEGER", true, 0, null, 1));
        _columnsCde.put("nomClient", new TableInfo.Column("nomClient", "TEXT", false, 0, null, 1));
        _columnsCde.put("prenomClient", new TableInfo.Column("prenomClient", "TEXT", false, 0, null, 1));
        _columnsCde.put("idUser", new TableInfo.Column("idUser", "TEXT", true, 0, null, 1));
        _columnsCde.put("nomUser", new TableInfo.Column("nomUser", "TEXT", false, 0, null, 1));
        _columnsCde.put("prenomUser", new TableInfo.Column("prenomUser", "TEXT", false, 0, null, 1));
        _columnsCde.put("dateIsReady", new TableInfo.Column("dateIsReady", "INTEGER", false, 0, null, 1));
        _columnsCde.put("dateIsLivre", new TableInfo.Column("dateIsLivre", "INTEGER", false, 0, null, 1));
        _columnsCde.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCde = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCde = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCde = new TableInfo("Cde", _columnsCde, _foreignKeysCde, _indicesCde);
        final TableInfo _existingCde = TableInfo.read(_db, "Cde");
        if (! _infoCde.equals(_existingCde)) {
          return new RoomOpenHelper.ValidationResult(false, "Cde(com.galdedex.couture.models.Cde).\n"
                  + " Expected:\n" + _infoCde + "\n"
                  + " Found:\n" + _existingCde);
        }
        final HashMap<String, TableInfo.Column> _columnsModele = new HashMap<String, TableInfo.Column>(3);
        // Modele has three columns, and designationModele is both its only NOT NULL column and its
        // key.
        _columnsModele.put("designationModele", new TableInfo.Column("designationModele", "TEXT", true, 1, null, 1));
        _columnsModele.put("listeChamps", new TableInfo.Column("listeChamps", "TEXT", false, 0, null, 1));
        _columnsModele.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysModele = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesModele = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoModele = new TableInfo("Modele", _columnsModele, _foreignKeysModele, _indicesModele);
        final TableInfo _existingModele = TableInfo.read(_db, "Modele");
        if (! _infoModele.equals(_existingModele)) {
          return new RoomOpenHelper.ValidationResult(false, "Modele(com.galdedex.couture.models.Modele).\n"
                  + " Expected:\n" + _infoModele + "\n"
                  + " Found:\n" + _existingModele);
        }
        final HashMap<String, TableInfo.Column> _columnsMesure = new HashMap<String, TableInfo.Column>(5);
        _columnsMesure.put("idMesure", new TableInfo.Column("idMesure", "TEXT", true, 1, null, 1));
        _columnsMesure.put("designationModele", new TableInfo.Column("designationModele", "TEXT", false, 0, null, 1));
        _columnsMesure.put("idClient", new TableInfo.Column("idClient", "TEXT", false, 0, null, 1));
        _columnsMesure.put("listeMesures", new TableInfo.Column("listeMesures", "TEXT", false, 0, null, 1));
        _columnsMesure.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMesure = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMesure = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMesure = new TableInfo("Mesure", _columnsMesure, _foreignKeysMesure, _indicesMesure);
        final TableInfo _existingMesure = TableInfo.read(_db, "Mesure");
        if (! _infoMesure.equals(_existingMesure)) {
          return new RoomOpenHelper.ValidationResult(false, "Mesure(com.galdedex.couture.models.Mesure).\n"
                  + " Expected:\n" + _infoMesure + "\n"
                  + " Found:\n" + _existingMesure);
        }
        final HashMap<String, TableInfo.Column> _columnsOperation = new HashMap<String, TableInfo.Column>(7);
        _columnsOperation.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        // The key string, the column name and the CREATE statement must all use the same spelling,
        // descritption.
        _columnsOperation.put("descritption", new TableInfo.Column("descritption", "TEXT", false, 0, null, 1));
        _columnsOperation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsOperation.put("idUser", new TableInfo.Column("idUser", "TEXT", false, 0, null, 1));
        _columnsOperation.put("nomUser", new TableInfo.Column("nomUser", "TEXT", false, 0, null, 1));
        _columnsOperation.put("prenomUser", new TableInfo.Column("prenomUser", "TEXT", false, 0, null, 1));
        _columnsOperation.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOperation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOperation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOperation = new TableInfo("Operation", _columnsOperation, _foreignKeysOperation, _indicesOperation);
        final TableInfo _existingOperation = TableInfo.read(_db, "Operation");
        if (! _infoOperation.equals(_existingOperation)) {
          return new RoomOpenHelper.ValidationResult(false, "Operation(com.galdedex.couture.models.Operation).\n"
                  + " Expected:\n" + _infoOperation + "\n"
                  + " Found:\n" + _existingOperation);
        }
        // Ets has the most columns, twenty, all nullable except the key id. Adding a column here
        // without the matching CREATE change, or the reverse, fails validation for Ets only.
        final HashMap<String, TableInfo.Column> _columnsEts = new HashMap<String, TableInfo.Column>(20);
        _columnsEts.put("raisonSociale", new TableInfo.Column("raisonSociale", "TEXT", false, 0, null, 1));
        _columnsEts.put("pays", new TableInfo.Column("pays", "TEXT", false, 0, null, 1));
        _columnsEts.put("adresse", new TableInfo.Column("adresse", "TEXT", false, 0, null, 1));
        _columnsEts.put("contactTelephonique", new TableInfo.Column("contactTelephonique", "TEXT", false, 0, null, 1));
        _columnsEts.put("idAdmin", new TableInfo.Column("idAdmin", "TEXT", false, 0, null, 1));
        _columnsEts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsEts.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsEts.put("idEts", new TableInfo.Column("idEts", "TEXT", false, 0, null, 1));
        _columnsEts.put("purchaseToken", new TableInfo.Column("purchaseToken", "TEXT", false, 0, null, 1));
        _columnsEts.put("paymentState", new TableInfo.Column("paymentState", "INTEGER", false, 0, null, 1));
        _columnsEts.put("startTimeMillis", new TableInfo.Column("startTimeMillis", "INTEGER", false, 0, null, 1));
        _columnsEts.put("expiryTimeMillis", new TableInfo.Column("expiryTimeMillis", "INTEGER", false, 0, null, 1));
        _columnsEts.put("notificationType", new TableInfo.Column("notificationType", "INTEGER", false, 0, null, 1));
        _columnsEts.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, 1));
        _columnsEts.put("subscriptionId", new TableInfo.Column("subscriptionId", "TEXT", false, 0, null, 1));
        _columnsEts.put("autoRenewing", new TableInfo.Column("autoRenewing", "INTEGER", false, 0, null, 1));
        _columnsEts.put("momoPayment", new TableInfo.Column("momoPayment", "INTEGER", false, 0, null, 1));
        _columnsEts.put("cancelReason", new TableInfo.Column("cancelReason", "INTEGER", false, 0, null, 1));
        _columnsEts.put("oldExpiryTimeMillis", new TableInfo.Column("oldExpiryTimeMillis", "INTEGER", false, 0, null, 1));
        _columnsEts.put("userCancellationTimeMillis", new TableInfo.Column("userCancellationTimeMillis", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEts = new TableInfo("Ets", _columnsEts, _foreignKeysEts, _indicesEts);
        final TableInfo _existingEts = TableInfo.read(_db, "Ets");
        if (! _infoEts.equals(_existingEts)) {
          return new RoomOpenHelper.ValidationResult(false, "Ets(com.galdedex.couture.models.Ets).\n"
                  + " Expected:\n" + _infoEts + "\n"
                  + " Found:\n" + _existingEts);
        }
        final HashMap<String, TableInfo.Column> _columnsSynchronisation = new HashMap<String, TableInfo.Column>(8);
        _columnsSynchronisation.put("cdes", new TableInfo.Column("cdes", "INTEGER", false, 0, null, 1));
        _columnsSynchronisation.put("clients", new TableInfo.Column("clients", "INTEGER", false, 0, null, 1));
        // ets is expected as nullable with key position 1, because its CREATE statement gives no
        // NOT NULL. Adding NOT NULL there alone would make this comparison fail.
        _columnsSynchronisation.put("ets", new TableInfo.Column("ets", "INTEGER", false, 1, null, 1));
        _columnsSynchronisation.put("mesures", new TableInfo.Column("mesures", "INTEGER", false, 0, null, 1));
        _columnsSynchronisation.put("modeles", new TableInfo.Column("modeles", "INTEGER", false, 0, null, 1));
        _columnsSynchronisation.put("operations", new TableInfo.Column("operations", "INTEGER", false, 0, null, 1));
        _columnsSynchronisation.put("users", new TableInfo.Column("users", "INTEGER", false, 0, null, 1));
        _columnsSynchronisation.put("ADMIN", new TableInfo.Column("ADMIN", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSynchronisation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSynchronisation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSynchronisation = new TableInfo("Synchronisation", _columnsSynchronisation, _foreignKeysSynchronisation, _indicesSynchronisation);
        final TableInfo _existingSynchronisation = TableInfo.read(_db, "Synchronisation");
        if (! _infoSynchronisation.equals(_existingSynchronisation)) {
          return new RoomOpenHelper.ValidationResult(false, "Synchronisation(com.galdedex.couture.models.Synchronisation).\n"
                  + " Expected:\n" + _infoSynchronisation + "\n"
                  + " Found:\n" + _existingSynchronisation);
        }
        // Reached only when all eight tables match. The null message is used only on success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing is done after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "4e981b11ae26baf2326074afb7e34374", "34d1bcf5176fcca738c2359911baf755");
    final Context _context = _openHelperConfiguration.context;
    // The name is passed on unchecked. Only the context is required here.
    final String _name = _openHelperConfiguration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The factory from the configuration builds the real helper around _openCallback. That helper
    // then calls the delegate methods above when the database is first used.
    return _openHelperConfiguration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false));
  }

  /**
   * Double-checked locking: the first read skips the lock once the DAO exists. The second null
   * check inside the lock keeps two threads from each building one. The result is one CdeDaoImpl
   * per database instance, built on first call and returned on every later call.
   */
  @Override
  public CdeDao getCdeDao() {
    if (cdeDao != null) {
      return cdeDao;
    } else {
      synchronized(this) {
        if(cdeDao == null) {
          cdeDao = new CdeDaoImpl(this);
        }
        return cdeDao;
      }
    }
  }

  /**
   * Same one-time creation as getCdeDao. Every getter locks on this same object, so their first
   * calls run one after another.
   */
  @Override
  public ClientDao getClientDao() {
    if (clientDao != null) {
      return clientDao;
    } else {
      synchronized(this) {
        if(clientDao == null) {
          clientDao = new ClientDaoImpl(this);
        }
        return clientDao;
      }
    }
  }

  @Override
  public EtsDao getEtsDao() {
    if (etsDao != null) {
      return etsDao;
    } else {
      synchronized(this) {
        if(etsDao == null) {
          etsDao = new EtsDaoImpl(this);
        }
        return etsDao;
      }
    }
  }

  /**
   * Builds an EtsDaoHolder directly with this database, using the same once-only pattern as the
   * other getters.
   */
  @Override
  public EtsDaoHolder getEtsDaoHolder() {
    if (etsDaoHolder != null) {
      return etsDaoHolder;
    } else {
      synchronized(this) {
        if(etsDaoHolder == null) {
          etsDaoHolder = new EtsDaoHolder(this);
        }
        return etsDaoHolder;
      }
    }
  }

  @Override
  public MesureDao getMesureDao() {
    if (mesureDao != null) {
      return mesureDao;
    } else {
      synchronized(this) {
        if(mesureDao == null) {
          mesureDao = new MesureDaoImpl(this);
        }
        return mesureDao;
      }
    }
  }

  @Override
  public ModeleDao getModeleDao() {
    if (modeleDao != null) {
      return modeleDao;
    } else {
      synchronized(this) {
        if(modeleDao == null) {
          modeleDao = new ModeleDaoImpl(this);
        }
        return modeleDao;
      }
    }
  }

  @Override
  public OperationDao getOperationDao() {
    if (operationDao != null) {
      return operationDao;
    } else {
      synchronized(this) {
        if(operationDao == null) {
          operationDao = new OperationDaoImpl(this);
        }
        return operationDao;
      }
    }
  }

  @Override
  public SynchronisationDao getSynchronisationDao() {
    if (synchronisationDao != null) {
      return synchronisationDao;
    } else {
      synchronized(this) {
        if(synchronisationDao == null) {
          synchronisationDao = new SynchronisationDaoImpl(this);
        }
        return synchronisationDao;
      }
    }
  }

  /**
   * Last of the eight getters. A DAO returned here stays bound to this database instance for its
   * lifetime.
   */
  @Override
  public UserDao getUserDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDaoImpl(this);
        }
        return userDao;
      }
    }
  }
}
