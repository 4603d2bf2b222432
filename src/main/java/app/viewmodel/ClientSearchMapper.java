/*
 * Maps a search string to a LiveData of paged clients whose status is not 'deleted', ordered by
 * nom then prenom. A non-empty string matches nom or prenom with LIKE and pages through
 * ClientLimitDataSourceFactory. A null or empty string lists all such clients through
 * ClientPositionalDataSourceFactory. Both branches load on the IO executor and notify on the main
 * thread.
 */
package app.viewmodel;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedList;
import androidx.paging.PagedList;
import androidx.room.RoomSQLiteQuery;

import app.dao.ClientDaoImpl;
import app.dao.ClientLimitDataSourceFactory;
import app.dao.ClientPositionalDataSourceFactory;

import java.util.concurrent.Executor;

public final class ClientSearchMapper implements Function {
   public final ClientViewModel viewModel;

   public ClientSearchMapper(ClientViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object apply(Object input) {
      ClientViewModel viewModel = this.viewModel;
      String search = (String) input;
      LiveData clients;
      // Null and "" both take the list-all branch; a string of spaces counts as a search.
      if (search != null && !search.equals("")) {
         ClientDaoImpl clientDao = (ClientDaoImpl) viewModel.clientDao;
         RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from client where (nom like ? or prenom like ?) and  status is not'deleted' order by nom , prenom",
                 2);
         // The same string is bound to both placeholders and used as the LIKE pattern exactly as
         // given. It therefore matches partially only if it already contains % or _.
         query.bindString(1, search);
         query.bindString(2, search);
         ClientLimitDataSourceFactory factory = new ClientLimitDataSourceFactory(clientDao, query);
         // The Config arguments are pageSize 15, prefetchDistance 15, placeholders on,
         // initialLoadSize 45 and maxSize Integer.MAX_VALUE. The first load fetches 45 rows and
         // later loads fetch 15. A new page is requested when the list is within 15 items of its
         // edge, and loaded pages are never dropped.
         PagedList.Config config = new PagedList.Config(15, 15, true, 45, Integer.MAX_VALUE);
         Executor fetchExecutor = ArchTaskExecutor.sIOThreadExecutor;
         Executor notifyExecutor = ArchTaskExecutor.sMainThreadExecutor;
         // The IO executor serves as both the fetch and the background executor. With a null
         // initial key, paging starts from the first row.
         clients = new LivePagedList(fetchExecutor, null, factory, config, notifyExecutor, fetchExecutor).mLiveData;
      } else {
         ClientDaoImpl clientDao = (ClientDaoImpl) viewModel.clientDao;
         RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from client  where   status is not 'deleted'  order by  nom asc, prenom asc  ",
                 0);
         ClientPositionalDataSourceFactory factory = new ClientPositionalDataSourceFactory(clientDao, query);
         PagedList.Config config = new PagedList.Config(15, 15, true, 45, Integer.MAX_VALUE);
         Executor fetchExecutor = ArchTaskExecutor.sIOThreadExecutor;
         Executor notifyExecutor = ArchTaskExecutor.sMainThreadExecutor;
         clients = new LivePagedList(fetchExecutor, null, factory, config, notifyExecutor, fetchExecutor).mLiveData;
      }
      return clients;
   }
}
