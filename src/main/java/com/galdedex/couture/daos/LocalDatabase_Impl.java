package com.galdedex.couture.daos;

import android.content.Context;

import app.dao.CdeChangeListener;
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

import b.y.g_2;
import b.y.h;
import b.y.i;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * This class declares eight tables, creates and validates them against an existing database, and
 * hands out one lazily built DAO of each kind sharing this database instance.
 */
public final class LocalDatabase_Impl extends LocalDatabase {
  /**
   * The DAO fields are volatile so that the unlocked first read in each getter sees a fully
   * constructed object written by another thread.
   */
  public volatile UserDao userDao;

  public volatile ClientDao clientDao;

  public volatile ModeleDao modeleDao;

  /**
   * The field is typed as CdeChangeListener and is filled with a CdeDaoImpl in getCdeDao().
   */
  public volatile CdeChangeListener cdeDao;

  public volatile MesureDao mesureDao;

  public volatile OperationDao operationDao;

  public volatile EtsDao etsDao;

  public volatile EtsDaoHolder etsDaoHolder;

  public volatile SynchronisationDao synchronisationDao;

  @Override
  public g_2 e() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables and no views are declared, so both maps stay empty. The listed names must
    // match the table names created in the open callback exactly, including case.
    return new g_2(this, _shadowTablesMap, _viewTables, "User","Client","Cde","Modele","Mesure","Operation","Ets","Synchronisation");
  }

  @Override
  public b.a0.a.c_2 f(b.y.a_2 _openHelperConfiguration) {
    // The callback object below holds schema creation in a(), table removal in b(), validation in
    // g() and the work done once the database is open in d().
    final i _openCallback = new i(_openHelperConfiguration, new i.a_2(1) {
      @Override
      public void a(b.a0.a.b_2 _db) {
        // Statements run directly on the wrapped platform database
        b.a0.a.f.a_2 _sqlDb = (b.a0.a.f.a_2) _db;
        // Every CREATE TABLE here must stay in step with the column descriptions built in g(). A
        // column added, renamed or retyped here without the same change there makes the check in
        // g() fail for that table. IF NOT EXISTS lets this run over tables that are already
        // present without error.
        _sqlDb.c.execSQL("CREATE TABLE IF NOT EXISTS `User` (`nomAgent` TEXT, `prenomAgent` TEXT, `id` TEXT NOT NULL, `dateInscription` INTEGER, `pseudo` TEXT, `motPasse` TEXT, `profile` TEXT, `idEts` TEXT, `photoUri` TEXT, `isEnabled` INTEGER NOT NULL, `lastConnexion` INTEGER, `passwordResetInfos` TEXT, `status` TEXT, PRIMARY KEY(`id`))");
        _sqlDb.c.execSQL("CREATE TABLE IF NOT EXISTS `Client` (`nom` TEXT, `prenom` TEXT, `idClient` TEXT NOT NULL, `date` INTEGER, `telephone` TEXT, `urlPhoto` TEXT, `status` TEXT, PRIMARY KEY(`idClient`))");
        _sqlDb.c.execSQL("CREATE TABLE IF NOT EXISTS `Cde` (`idCde` TEXT NOT NULL, `idClient` TEXT NOT NULL, `dateCde` INTEGER NOT NULL, `detailCde` TEXT, `avanceCde` INTEGER NOT NULL, `montantCde` INTEGER NOT NULL, `dateLivraisonCde` INTEGER NOT NULL, `nomClient` TEXT, `prenomClient` TEXT, `idUser` TEXT NOT NULL, `nomUser` TEXT, `prenomUser` TEXT, `dateIsReady` INTEGER, `dateIsLivre` INTEGER, `status` TEXT, PRIMARY KEY(`idCde`))");
        _sqlDb.c.execSQL("CREATE TABLE IF NOT EXISTS `Modele` (`designationModele` TEXT NOT NULL, `listeChamps` TEXT, `status` TEXT, PRIMARY KEY(`designationModele`))");
        _sqlDb.c.execSQL("CREATE TABLE IF NOT EXISTS `Mesure` (`idMesure` TEXT NOT NULL, `designationModele` TEXT, `idClient` TEXT, `listeMesures` TEXT, `status` TEXT, PRIMARY KEY(`idMesure`))");
        _sqlDb.c.execSQL("CREATE TABLE IF NOT EXISTS `Operation` (`date` INTEGER NOT NULL, `descritption` TEXT, `id` TEXT NOT NULL, `idUser` TEXT, `nomUser` TEXT, `prenomUser` TEXT, `status` TEXT, PRIMARY KEY(`id`))");
        _sqlDb.c.execSQL("CREATE TABLE IF NOT EXISTS `Ets` (`raisonSociale` TEXT, `pays` TEXT, `adresse` TEXT, `contactTelephonique` TEXT, `idAdmin` TEXT, `id` TEXT NOT NULL, `status` TEXT, `idEts` TEXT, `purchaseToken` TEXT, `paymentState` INTEGER, `startTimeMillis` INTEGER, `expiryTimeMillis` INTEGER, `notificationType` INTEGER, `orderId` TEXT, `subscriptionId` TEXT, `autoRenewing` INTEGER, `momoPayment` INTEGER, `cancelReason` INTEGER, `oldExpiryTimeMillis` INTEGER, `userCancellationTimeMillis` INTEGER, PRIMARY KEY(`id`))");
        // The primary key is the nullable INTEGER `ets`. This differs from the other tables, whose
        // keys are NOT NULL TEXT.
        _sqlDb.c.execSQL("CREATE TABLE IF NOT EXISTS `Synchronisation` (`cdes` INTEGER, `clients` INTEGER, `ets` INTEGER, `mesures` INTEGER, `modeles` INTEGER, `operations` INTEGER, `users` INTEGER, `ADMIN` INTEGER, PRIMARY KEY(`ets`))");
        _sqlDb.c.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row at id 42 carries the same hash literal that is passed as the first string after
        // the callback below. Keep the two equal when either changes. INSERT OR REPLACE on the
        // primary key means rerunning this overwrites the single row instead of adding a second
        // one.
        _sqlDb.c.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4e981b11ae26baf2326074afb7e34374')");
      }

      @Override
      public void b(b.a0.a.b_2 _db) {
        b.a0.a.f.a_2 _sqlDb = (b.a0.a.f.a_2) _db;
        // Only the eight entity tables are dropped. room_master_table is left in place.
        _sqlDb.c.execSQL("DROP TABLE IF EXISTS `User`");
        _sqlDb.c.execSQL("DROP TABLE IF EXISTS `Client`");
        _sqlDb.c.execSQL("DROP TABLE IF EXISTS `Cde`");
        _sqlDb.c.execSQL("DROP TABLE IF EXISTS `Modele`");
        _sqlDb.c.execSQL("DROP TABLE IF EXISTS `Mesure`");
        _sqlDb.c.execSQL("DROP TABLE IF EXISTS `Operation`");
        _sqlDb.c.execSQL("DROP TABLE IF EXISTS `Ets`");
        _sqlDb.c.execSQL("DROP TABLE IF EXISTS `Synchronisation`");
        List<h.b_2> _callbacks = LocalDatabase_Impl.this.h_3;
        if (_callbacks != null) {
          // Registered callbacks are only null-checked here
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // A null entry throws NullPointerException. Otherwise nothing is called on the
            // callback.
            Objects.requireNonNull(LocalDatabase_Impl.this.h_3.get(_i));
          }
        }
      }

      @Override
      public void c(b.a0.a.b_2 _db) {
        List<h.b_2> _callbacks = LocalDatabase_Impl.this.h_3;
        if (_callbacks != null) {
          // Registered callbacks are only null-checked here
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(LocalDatabase_Impl.this.h_3.get(_i));
          }
        }
      }

      @Override
      public void d(b.a0.a.b_2 _db) {
        // The handle is stored on this instance before i(_db) and the registered callbacks run.
        // That way the field is already set for whatever they do next.
        LocalDatabase_Impl.this.a = _db;
        LocalDatabase_Impl.this.i(_db);
        List<h.b_2> _callbacks = LocalDatabase_Impl.this.h_3;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // Unlike b() and c(), this loop calls each registered callback with the database. A
            // null entry in the list throws NullPointerException here.
            LocalDatabase_Impl.this.h_3.get(_i).a(_db);
          }
        }
      }

      @Override
      public void f(b.a0.a.b_2 _db) {
        b.y.q.b_2.a(_db);
      }

      // Tables are checked one by one in a fixed order. The first mismatch returns at once with
      // both the expected and the found description, and the tables after it are not checked. A
      // result of true with a null message is reached only when all eight tables match.
      @Override
      public i.b_2 g(b.a0.a.b_2 _db) {
        // Each column entry gives the name, the type, a not-null flag that mirrors NOT NULL in the
        // CREATE TABLE, and a key position. The key position is 1 on the PRIMARY KEY column and 0
        // elsewhere. For example, `id` here is TEXT NOT NULL and the key, so it is true and 1.
        // `isEnabled` is NOT NULL but not the key, so it is true and 0. The map capacity equals
        // the column count: 13 for User, 15 for Cde, 20 for Ets.
        final HashMap<String, b.y.q.d_2.a_2> _columnsUser = new HashMap<String, b.y.q.d_2.a_2>(13);
        _columnsUser.put("nomAgent", new b.y.q.d_2.a_2("nomAgent", "TEXT", false, 0, null, 1));
        _columnsUser.put("prenomAgent", new b.y.q.d_2.a_2("prenomAgent", "TEXT", false, 0, null, 1));
        _columnsUser.put("id", new b.y.q.d_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsUser.put("dateInscription", new b.y.q.d_2.a_2("dateInscription", "INTEGER", false, 0, null, 1));
        _columnsUser.put("pseudo", new b.y.q.d_2.a_2("pseudo", "TEXT", false, 0, null, 1));
        _columnsUser.put("motPasse", new b.y.q.d_2.a_2("motPasse", "TEXT", false, 0, null, 1));
        _columnsUser.put("profile", new b.y.q.d_2.a_2("profile", "TEXT", false, 0, null, 1));
        _columnsUser.put("idEts", new b.y.q.d_2.a_2("idEts", "TEXT", false, 0, null, 1));
        _columnsUser.put("photoUri", new b.y.q.d_2.a_2("photoUri", "TEXT", false, 0, null, 1));
        _columnsUser.put("isEnabled", new b.y.q.d_2.a_2("isEnabled", "INTEGER", true, 0, null, 1));
        _columnsUser.put("lastConnexion", new b.y.q.d_2.a_2("lastConnexion", "INTEGER", false, 0, null, 1));
        _columnsUser.put("passwordResetInfos", new b.y.q.d_2.a_2("passwordResetInfos", "TEXT", false, 0, null, 1));
        _columnsUser.put("status", new b.y.q.d_2.a_2("status", "TEXT", false, 0, null, 1));
        // No foreign keys or indices are expected on any table. This also means the drop order in
        // b() has no dependencies to respect.
        final HashSet<b.y.q.d_2.b_2> _foreignKeysUser = new HashSet<b.y.q.d_2.b_2>(0);
        final HashSet<b.y.q.d_2.d_3> _indicesUser = new HashSet<b.y.q.d_2.d_3>(0);
        final b.y.q.d_2 _infoUser = new b.y.q.d_2("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final b.y.q.d_2 _existingUser = b.y.q.d_2.a(_db, "User");
        if (! _infoUser.equals(_existingUser)) {
          // The message names the model class as well as the table, so a failure points to the
          // class whose fields no longer match the stored schema.
          return new i.b_2(false, "User(com.galdedex.couture.models.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, b.y.q.d_2.a_2> _columnsClient = new HashMap<String, b.y.q.d_2.a_2>(7);
        _columnsClient.put("nom", new b.y.q.d_2.a_2("nom", "TEXT", false, 0, null, 1));
        _columnsClient.put("prenom", new b.y.q.d_2.a_2("prenom", "TEXT", false, 0, null, 1));
        _columnsClient.put("idClient", new b.y.q.d_2.a_2("idClient", "TEXT", true, 1, null, 1));
        _columnsClient.put("date", new b.y.q.d_2.a_2("date", "INTEGER", false, 0, null, 1));
        _columnsClient.put("telephone", new b.y.q.d_2.a_2("telephone", "TEXT", false, 0, null, 1));
        _columnsClient.put("urlPhoto", new b.y.q.d_2.a_2("urlPhoto", "TEXT", false, 0, null, 1));
        _columnsClient.put("status", new b.y.q.d_2.a_2("status", "TEXT", false, 0, null, 1));
        final HashSet<b.y.q.d_2.b_2> _foreignKeysClient = new HashSet<b.y.q.d_2.b_2>(0);
        final HashSet<b.y.q.d_2.d_3> _indicesClient = new HashSet<b.y.q.d_2.d_3>(0);
        final b.y.q.d_2 _infoClient = new b.y.q.d_2("Client", _columnsClient, _foreignKeysClient, _indicesClient);
        final b.y.q.d_2 _existingClient = b.y.q.d_2.a(_db, "Client");
        if (! _infoClient.equals(_existingClient)) {
          return new i.b_2(false, "Client(com.galdedex.couture.models.Client).\n"
                  + " Expected:\n" + _infoClient + "\n"
                  + " Found:\n" + _existingClient);
        }
        final HashMap<String, b.y.q.d_2.a_2> _columnsCde = new HashMap<String, b.y.q.d_2.a_2>(15);
        _columnsCde.put("idCde", new b.y.q.d_2.a_2("idCde", "TEXT", true, 1, null, 1));
        _columnsCde.put("idClient", new b.y.q.d_2.a_2("idClient", "TEXT", true, 0, null, 1));
        _columnsCde.put("dateCde", new b.y.q.d_2.a_2("dateCde", "INTEGER", true, 0, null, 1));
        _columnsCde.put("detailCde", new b.y.q.d_2.a_2("detailCde", "TEXT", false, 0, null, 1));
        _columnsCde.put("avanceCde", new b.y.q.d_2.a_2("avanceCde", "INTEGER", true, 0, null, 1));
        _columnsCde.put("montantCde", new b.y.q.d_2.a_2("montantCde", "INTEGER", true, 0, null, 1));
        _columnsCde.put("dateLivraisonCde", new b.y.q.d_2.a_2("dateLivraisonCde", "INTEGER", true, 0, null, 1));
        _columnsCde.put("nomClient", new b.y.q.d_2.a_2("nomClient", "TEXT", false, 0, null, 1));
        _columnsCde.put("prenomClient", new b.y.q.d_2.a_2("prenomClient", "TEXT", false, 0, null, 1));
        _columnsCde.put("idUser", new b.y.q.d_2.a_2("idUser", "TEXT", true, 0, null, 1));
        _columnsCde.put("nomUser", new b.y.q.d_2.a_2("nomUser", "TEXT", false, 0, null, 1));
        _columnsCde.put("prenomUser", new b.y.q.d_2.a_2("prenomUser", "TEXT", false, 0, null, 1));
        _columnsCde.put("dateIsReady", new b.y.q.d_2.a_2("dateIsReady", "INTEGER", false, 0, null, 1));
        _columnsCde.put("dateIsLivre", new b.y.q.d_2.a_2("dateIsLivre", "INTEGER", false, 0, null, 1));
        _columnsCde.put("status", new b.y.q.d_2.a_2("status", "TEXT", false, 0, null, 1));
        final HashSet<b.y.q.d_2.b_2> _foreignKeysCde = new HashSet<b.y.q.d_2.b_2>(0);
        final HashSet<b.y.q.d_2.d_3> _indicesCde = new HashSet<b.y.q.d_2.d_3>(0);
        final b.y.q.d_2 _infoCde = new b.y.q.d_2("Cde", _columnsCde, _foreignKeysCde, _indicesCde);
        final b.y.q.d_2 _existingCde = b.y.q.d_2.a(_db, "Cde");
        if (! _infoCde.equals(_existingCde)) {
          return new i.b_2(false, "Cde(com.galdedex.couture.models.Cde).\n"
                  + " Expected:\n" + _infoCde + "\n"
                  + " Found:\n" + _existingCde);
        }
        final HashMap<String, b.y.q.d_2.a_2> _columnsModele = new HashMap<String, b.y.q.d_2.a_2>(3);
        _columnsModele.put("designationModele", new b.y.q.d_2.a_2("designationModele", "TEXT", true, 1, null, 1));
        _columnsModele.put("listeChamps", new b.y.q.d_2.a_2("listeChamps", "TEXT", false, 0, null, 1));
        _columnsModele.put("status", new b.y.q.d_2.a_2("status", "TEXT", false, 0, null, 1));
        final HashSet<b.y.q.d_2.b_2> _foreignKeysModele = new HashSet<b.y.q.d_2.b_2>(0);
        final HashSet<b.y.q.d_2.d_3> _indicesModele = new HashSet<b.y.q.d_2.d_3>(0);
        final b.y.q.d_2 _infoModele = new b.y.q.d_2("Modele", _columnsModele, _foreignKeysModele, _indicesModele);
        final b.y.q.d_2 _existingModele = b.y.q.d_2.a(_db, "Modele");
        if (! _infoModele.equals(_existingModele)) {
          return new i.b_2(false, "Modele(com.galdedex.couture.models.Modele).\n"
                  + " Expected:\n" + _infoModele + "\n"
                  + " Found:\n" + _existingModele);
        }
        final HashMap<String, b.y.q.d_2.a_2> _columnsMesure = new HashMap<String, b.y.q.d_2.a_2>(5);
        _columnsMesure.put("idMesure", new b.y.q.d_2.a_2("idMesure", "TEXT", true, 1, null, 1));
        _columnsMesure.put("designationModele", new b.y.q.d_2.a_2("designationModele", "TEXT", false, 0, null, 1));
        _columnsMesure.put("idClient", new b.y.q.d_2.a_2("idClient", "TEXT", false, 0, null, 1));
        _columnsMesure.put("listeMesures", new b.y.q.d_2.a_2("listeMesures", "TEXT", false, 0, null, 1));
        _columnsMesure.put("status", new b.y.q.d_2.a_2("status", "TEXT", false, 0, null, 1));
        final HashSet<b.y.q.d_2.b_2> _foreignKeysMesure = new HashSet<b.y.q.d_2.b_2>(0);
        final HashSet<b.y.q.d_2.d_3> _indicesMesure = new HashSet<b.y.q.d_2.d_3>(0);
        final b.y.q.d_2 _infoMesure = new b.y.q.d_2("Mesure", _columnsMesure, _foreignKeysMesure, _indicesMesure);
        final b.y.q.d_2 _existingMesure = b.y.q.d_2.a(_db, "Mesure");
        if (! _infoMesure.equals(_existingMesure)) {
          return new i.b_2(false, "Mesure(com.galdedex.couture.models.Mesure).\n"
                  + " Expected:\n" + _infoMesure + "\n"
                  + " Found:\n" + _existingMesure);
        }
        final HashMap<String, b.y.q.d_2.a_2> _columnsOperation = new HashMap<String, b.y.q.d_2.a_2>(7);
        _columnsOperation.put("date", new b.y.q.d_2.a_2("date", "INTEGER", true, 0, null, 1));
        _columnsOperation.put("descritption", new b.y.q.d_2.a_2("descritption", "TEXT", false, 0, null, 1));
        _columnsOperation.put("id", new b.y.q.d_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsOperation.put("idUser", new b.y.q.d_2.a_2("idUser", "TEXT", false, 0, null, 1));
        _columnsOperation.put("nomUser", new b.y.q.d_2.a_2("nomUser", "TEXT", false, 0, null, 1));
        _columnsOperation.put("prenomUser", new b.y.q.d_2.a_2("prenomUser", "TEXT", false, 0, null, 1));
        _columnsOperation.put("status", new b.y.q.d_2.a_2("status", "TEXT", false, 0, null, 1));
        final HashSet<b.y.q.d_2.b_2> _foreignKeysOperation = new HashSet<b.y.q.d_2.b_2>(0);
        final HashSet<b.y.q.d_2.d_3> _indicesOperation = new HashSet<b.y.q.d_2.d_3>(0);
        final b.y.q.d_2 _infoOperation = new b.y.q.d_2("Operation", _columnsOperation, _foreignKeysOperation, _indicesOperation);
        final b.y.q.d_2 _existingOperation = b.y.q.d_2.a(_db, "Operation");
        if (! _infoOperation.equals(_existingOperation)) {
          return new i.b_2(false, "Operation(com.galdedex.couture.models.Operation).\n"
                  + " Expected:\n" + _infoOperation + "\n"
                  + " Found:\n" + _existingOperation);
        }
        final HashMap<String, b.y.q.d_2.a_2> _columnsEts = new HashMap<String, b.y.q.d_2.a_2>(20);
        _columnsEts.put("raisonSociale", new b.y.q.d_2.a_2("raisonSociale", "TEXT", false, 0, null, 1));
        _columnsEts.put("pays", new b.y.q.d_2.a_2("pays", "TEXT", false, 0, null, 1));
        _columnsEts.put("adresse", new b.y.q.d_2.a_2("adresse", "TEXT", false, 0, null, 1));
        _columnsEts.put("contactTelephonique", new b.y.q.d_2.a_2("contactTelephonique", "TEXT", false, 0, null, 1));
        _columnsEts.put("idAdmin", new b.y.q.d_2.a_2("idAdmin", "TEXT", false, 0, null, 1));
        _columnsEts.put("id", new b.y.q.d_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsEts.put("status", new b.y.q.d_2.a_2("status", "TEXT", false, 0, null, 1));
        _columnsEts.put("idEts", new b.y.q.d_2.a_2("idEts", "TEXT", false, 0, null, 1));
        _columnsEts.put("purchaseToken", new b.y.q.d_2.a_2("purchaseToken", "TEXT", false, 0, null, 1));
        _columnsEts.put("paymentState", new b.y.q.d_2.a_2("paymentState", "INTEGER", false, 0, null, 1));
        _columnsEts.put("startTimeMillis", new b.y.q.d_2.a_2("startTimeMillis", "INTEGER", false, 0, null, 1));
        _columnsEts.put("expiryTimeMillis", new b.y.q.d_2.a_2("expiryTimeMillis", "INTEGER", false, 0, null, 1));
        _columnsEts.put("notificationType", new b.y.q.d_2.a_2("notificationType", "INTEGER", false, 0, null, 1));
        _columnsEts.put("orderId", new b.y.q.d_2.a_2("orderId", "TEXT", false, 0, null, 1));
        _columnsEts.put("subscriptionId", new b.y.q.d_2.a_2("subscriptionId", "TEXT", false, 0, null, 1));
        _columnsEts.put("autoRenewing", new b.y.q.d_2.a_2("autoRenewing", "INTEGER", false, 0, null, 1));
        _columnsEts.put("momoPayment", new b.y.q.d_2.a_2("momoPayment", "INTEGER", false, 0, null, 1));
        _columnsEts.put("cancelReason", new b.y.q.d_2.a_2("cancelReason", "INTEGER", false, 0, null, 1));
        _columnsEts.put("oldExpiryTimeMillis", new b.y.q.d_2.a_2("oldExpiryTimeMillis", "INTEGER", false, 0, null, 1));
        _columnsEts.put("userCancellationTimeMillis", new b.y.q.d_2.a_2("userCancellationTimeMillis", "INTEGER", false, 0, null, 1));
        final HashSet<b.y.q.d_2.b_2> _foreignKeysEts = new HashSet<b.y.q.d_2.b_2>(0);
        final HashSet<b.y.q.d_2.d_3> _indicesEts = new HashSet<b.y.q.d_2.d_3>(0);
        final b.y.q.d_2 _infoEts = new b.y.q.d_2("Ets", _columnsEts, _foreignKeysEts, _indicesEts);
        final b.y.q.d_2 _existingEts = b.y.q.d_2.a(_db, "Ets");
        if (! _infoEts.equals(_existingEts)) {
          return new i.b_2(false, "Ets(com.galdedex.couture.models.Ets).\n"
                  + " Expected:\n" + _infoEts + "\n"
                  + " Found:\n" + _existingEts);
        }
        final HashMap<String, b.y.q.d_2.a_2> _columnsSynchronisation = new HashMap<String, b.y.q.d_2.a_2>(8);
        _columnsSynchronisation.put("cdes", new b.y.q.d_2.a_2("cdes", "INTEGER", false, 0, null, 1));
        _columnsSynchronisation.put("clients", new b.y.q.d_2.a_2("clients", "INTEGER", false, 0, null, 1));
        // `ets` is the primary key but has no NOT NULL in the CREATE TABLE, so its not-null flag
        // is false while its key position is 1. Both sides must change together.
        _columnsSynchronisation.put("ets", new b.y.q.d_2.a_2("ets", "INTEGER", false, 1, null, 1));
        _columnsSynchronisation.put("mesures", new b.y.q.d_2.a_2("mesures", "INTEGER", false, 0, null, 1));
        _columnsSynchronisation.put("modeles", new b.y.q.d_2.a_2("modeles", "INTEGER", false, 0, null, 1));
        _columnsSynchronisation.put("operations", new b.y.q.d_2.a_2("operations", "INTEGER", false, 0, null, 1));
        _columnsSynchronisation.put("users", new b.y.q.d_2.a_2("users", "INTEGER", false, 0, null, 1));
        _columnsSynchronisation.put("ADMIN", new b.y.q.d_2.a_2("ADMIN", "INTEGER", false, 0, null, 1));
        final HashSet<b.y.q.d_2.b_2> _foreignKeysSynchronisation = new HashSet<b.y.q.d_2.b_2>(0);
        final HashSet<b.y.q.d_2.d_3> _indicesSynchronisation = new HashSet<b.y.q.d_2.d_3>(0);
        final b.y.q.d_2 _infoSynchronisation = new b.y.q.d_2("Synchronisation", _columnsSynchronisation, _foreignKeysSynchronisation, _indicesSynchronisation);
        final b.y.q.d_2 _existingSynchronisation = b.y.q.d_2.a(_db, "Synchronisation");
        if (! _infoSynchronisation.equals(_existingSynchronisation)) {
          return new i.b_2(false, "Synchronisation(com.galdedex.couture.models.Synchronisation).\n"
                  + " Expected:\n" + _infoSynchronisation + "\n"
                  + " Found:\n" + _existingSynchronisation);
        }
        return new i.b_2(true, null);
      }

      // Nothing is done at this step.
      @Override
      public void e(b.a0.a.b_2 _db) {
      }
    }, "4e981b11ae26baf2326074afb7e34374", "34d1bcf5176fcca738c2359911baf755");
    final Context _context = _openHelperConfiguration.b;
    final String _name = _openHelperConfiguration.c;
    // Only the context is checked. A null context throws here before any helper is built, while
    // `_name` is passed on unchecked.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return _openHelperConfiguration.a.a(new b.a0.a.c_2.b_2(_context, _name, _openCallback, false));
  }

  /**
   * This is double-checked lazy creation. The unlocked read avoids taking the lock once the DAO
   * exists. The second read inside the lock makes sure only one instance is built when two threads
   * arrive together. Every call after the first returns the same instance.
   */
  @Override
  public CdeChangeListener getCdeDao() {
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
   * Same lazy, locked creation as getCdeDao(), one ClientDaoImpl per database instance.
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

  /**
   * Same lazy, locked creation, one EtsDaoImpl per database instance.
   */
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

  @Override
  public EtsDaoHolder getEtsDaoHolder() {
    if (etsDaoHolder != null) {
      return etsDaoHolder;
    } else {
      synchronized(this) {
        if(etsDaoHolder == null) {
          // The holder is a separate object from the one returned by getEtsDao(). Both are built
          // on this same database instance.
          etsDaoHolder = new EtsDaoHolder(this);
        }
        return etsDaoHolder;
      }
    }
  }

  /**
   * Same lazy, locked creation, one MesureDaoImpl per database instance.
   */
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

  /**
   * Same lazy, locked creation, one ModeleDaoImpl per database instance.
   */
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

  /**
   * Same lazy, locked creation, one OperationDaoImpl per database instance.
   */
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

  /**
   * Same lazy, locked creation, one SynchronisationDaoImpl per database instance.
   */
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
   * Same lazy, locked creation, one UserDaoImpl per database instance.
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
