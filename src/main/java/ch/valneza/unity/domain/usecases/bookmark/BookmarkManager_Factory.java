/*
 * Assembles BookmarkManager objects from five dependencies: the bookmark DAO, the bookmark details
 * DAO, the bookmark database, an object-to-string converter and the app dispatchers. Each arrives
 * wrapped in a javax.inject Provider and stays unresolved until get runs. get then calls each
 * provider once, in the order the fields are declared. It passes the five values by position to
 * newInstance, which calls the BookmarkManager constructor.
 */
package ch.valneza.unity.domain.usecases.bookmark;

import ch.valneza.unitysdk.data.AppDispatchers;
import ch.valneza.unitysdk.data.local.db.UnityBookmarkDatabase;
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDao;
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDetailsDao;

import javax.inject.Provider;

public final class BookmarkManager_Factory implements Provider<BookmarkManager> {
  private final Provider<BookmarkDao> daoProvider;

  private final Provider<BookmarkDetailsDao> detailsDaoProvider;

  private final Provider<UnityBookmarkDatabase> databaseProvider;

  private final Provider<ObjectToStringConverter> objectToStringConverterProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * A null provider is stored as given. It only fails, with a NullPointerException, when get later
   * dereferences it.
   */
  public BookmarkManager_Factory(Provider<BookmarkDao> daoProvider,
      Provider<BookmarkDetailsDao> detailsDaoProvider,
      Provider<UnityBookmarkDatabase> databaseProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.daoProvider = daoProvider;
    this.detailsDaoProvider = detailsDaoProvider;
    this.databaseProvider = databaseProvider;
    this.objectToStringConverterProvider = objectToStringConverterProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public BookmarkManager get() {
    return newInstance(daoProvider.get(), detailsDaoProvider.get(), databaseProvider.get(), objectToStringConverterProvider.get(), dispatchersProvider.get());
  }

  public static BookmarkManager_Factory create(Provider<BookmarkDao> daoProvider,
      Provider<BookmarkDetailsDao> detailsDaoProvider,
      Provider<UnityBookmarkDatabase> databaseProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new BookmarkManager_Factory(daoProvider, detailsDaoProvider, databaseProvider, objectToStringConverterProvider, dispatchersProvider);
  }

  /**
   * Lets callers that already hold the five values build a BookmarkManager directly, without the
   * providers. get delegates here too, so both paths share one point of construction.
   */
  public static BookmarkManager newInstance(BookmarkDao dao, BookmarkDetailsDao detailsDao,
      UnityBookmarkDatabase database, ObjectToStringConverter objectToStringConverter,
      AppDispatchers dispatchers) {
    return new BookmarkManager(dao, detailsDao, database, objectToStringConverter, dispatchers);
  }
}
