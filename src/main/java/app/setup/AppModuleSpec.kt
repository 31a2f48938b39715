/*
 * Builds the app's Koin object graph and defines small function values for view-tag lookups,
 * context-element filtering and throwable handling. Each Module.() -> Unit lambda declares
 * definitions, and appModules turns every lambda into its own Koin Module. Singletons hold the
 * network repository, local storage, its API service and the helpers. Data sources, mappers and
 * use cases are factories, and view models receive them by type. A get() call is resolved when the
 * instance is created, so a definition may depend on one declared in another module as long as all
 * of them are loaded together.
 */
package app.setup

import android.view.View
import app.android.AndroidContextProvider
import app.datasource.BusStopsDataSource
import app.datasource.FavoritesDataSource
import app.datasource.LineDetailsDataSource
import app.datasource.LineInfoDataSource
import app.datasource.LineMapDataSource
import app.datasource.LineMetadataDataSource
import app.datasource.LineRouteDataSource
import app.datasource.LinesDataSource
import app.datasource.MenuDataSource
import app.datasource.RemainingTimesDataSource
import app.executor.TaskExecutor
import app.helper.ConnectivityHelper
import app.helper.DateHelper
import app.helper.LocationHelper
import app.helper.PreferencesHelper
import app.helper.ResourcesHelper
import app.information.InformationViewModel
import app.linedetails.LineDetailsViewModel
import app.linemap.LineMapModelFactory
import app.linemap.LineMapViewModel
import app.lineroute.LineRouteViewModel
import app.lines.LinesViewModel
import app.mapper.BusStopMapper
import app.mapper.LineMapper
import app.mapper.RouteMapper
import app.menu.MenuViewModel
import app.network.NetworkRepository
import app.storage.LocalStorage
import app.times.RemainingTimesViewModel
import app.usecase.AddFavoriteUseCase
import app.usecase.IsFavoriteUseCase
import app.usecase.LineByRouteUseCase
import app.usecase.LineDetailsUseCase
import app.usecase.LineMetadataUseCase
import app.usecase.LineRouteUseCase
import app.usecase.LinesUseCase
import app.usecase.MenuUseCase
import app.usecase.RemoveFavoriteUseCase
import app.usecase.RemainingTimesUseCase
import app.usecase.SearchBusStopsUseCase
import coroutines.ContextElement
import dispatch.Dispatcher
import dispatch.ExecutorDispatcher
import lifecycle.SavedStateHandlesHolder
import repository.FavoritesRepository
import org.telnorex.bussantiago.R
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.ext.getFullName
import java.lang.ref.WeakReference
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import savedstate.SavedStateOwner
import search.SearchViewModel
import viewmodel.ViewModelExtras

/**
 * Function objects used for view lookups and the dependency injection modules below.
 */
internal val navControllerFinder =
    { it: View ->
        val tagValue = it.getTag(R.id.nav_controller_view_tag)

        // The controller is stored either directly or behind a weak reference.
        if (tagValue is WeakReference<*>) {
            // Gives null once the referent has been collected; a referent of another type makes
            // this cast throw.
            tagValue.get() as NavigationController?
        } else if (tagValue is NavigationController) {
            tagValue
        } else {
            // A view with no tag, or a tag of any other type, yields null.
            null
        }
    }
/**
 * Sets single-top launch on the given builder in place; the lambda returns Unit.
 */
internal val navOptionsBuilder = {
    it: NavigationOptionsBuilder ->
    it.launchSingleTop = true
}
/**
 * The extras are ignored, and each call makes a fresh holder, so view models share no holder.
 */
internal val viewModelInitializer = {
    _: ViewModelExtras ->
    SavedStateHandlesHolder()
}
/**
 * This is a hard cast: the pair's first element must be a String, or a ClassCastException is
 * thrown. The second element is never read.
 */
internal val textGetter = { it: Pair<*, *> -> it.first as String }
/**
 * The safe cast gives null when the view has no parent or its parent is not itself a View, as at
 * the top of the hierarchy.
 */
internal val parentViewGetter = { view: View ->
    view.parent as? View
}
/**
 * Null when the tag is missing or holds a value of another type.
 */
internal val savedStateOwnerGetter = { view: View ->
    view.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateOwner
}
internal val isNullPredicate = { it: Any? -> it == null }
internal val lineIdentity = { line: String -> line }
/**
 * Keeps an element only if it is a Dispatcher; every other element maps to null.
 */
internal val rendererFilter: (ContextElement) -> Dispatcher? = { it as? Dispatcher }
/**
 * Same shape as rendererFilter, but it keeps only ExecutorDispatcher elements.
 */
internal val pageFilter: (ContextElement) -> ExecutorDispatcher? = { it as? ExecutorDispatcher }
/**
 * Maps any throwable to null, so a failure becomes an absent result.
 */
internal val throwableIgnorer = { _: Throwable -> null }
internal val loggingExceptionLogger = { it: Exception -> }
internal val suppressExceptionLogger = { it: Exception -> }
internal val emptyAction = { _: Any? -> }
internal val emptyCallback = { _: Any? -> }
/**
 * Uses Koin's getFullName, which gives the qualified class name.
 */
internal val classNameGetter = { it: KClass<*> -> it.getFullName() }
/**
 * Dependency injection module defining object creation and scope declarations.
 */
internal val coreModule: Module.() -> Unit = {
        single {
            // In these definitions `get()` resolves another definition of the needed type.
            // `single` keeps one instance for the life of the container.
            NetworkRepository(get())
        }
        single {
            // androidContext() works only when Koin was started with an Android context; otherwise
            // resolving this definition fails.
            AndroidContextProvider(androidContext())
        }
        single {
            // bind also registers this single instance under FavoritesRepository, so asking for
            // either type yields the one shared LocalStorage.
            LocalStorage(get())
        } bind FavoritesRepository::class
        single {
            // Exposes the singleton repository's apiService as a definition of its own type.
            // Because this is single, the property is read once, on first request.
            get<NetworkRepository>().apiService
        }
        factory {
            // factory builds a new data source on every resolution, whereas single reuses one
            // instance.
            LinesDataSource(get())
        }
        factory {
            LineDetailsDataSource(get())
        }
        factory {
            LineMetadataDataSource(get())
        }
        factory {
            LineRouteDataSource(get())
        }
        factory {
            // The named argument is still resolved by the parameter's type.
            LineMapDataSource(
                resultHolder = get(),
            )
        }
        factory {
            BusStopsDataSource(get())
        }
        factory {
            RemainingTimesDataSource(get())
        }
        factory {
            FavoritesDataSource(get())
        }
        factory {
            MenuDataSource(get())
        }
        factory {
            // All five arguments are resolved by type; each has a type of its own.
            LineInfoDataSource(
                getLineDetailsUseCase = get(),
                getLineRouteUseCase = get(),
                getLineMetadataUseCase = get(),
                getLineByRouteUseCase = get(),
                getLinesUseCase = get(),
            )
        }
        factory {
            // Mappers are factories, so each consumer gets its own instance.
            LineMapper()
        }
        factory {
            BusStopMapper()
        }
        factory {
            RouteMapper()
        }
        single {
            DateHelper()
        }
        single {
            // Both arguments are resolved by type from the definitions.
            PreferencesHelper(get(), get())
        }
        single {
            ConnectivityHelper(get())
        }
        single {
            ResourcesHelper(get())
        }
        single {
            LocationHelper(get())
        }
        factory {
            // A new TaskExecutor is built per resolution, so consumers do not share one.
            TaskExecutor()
        }
    }
/**
 * Dependency injection module defining object creation and scope declarations.
 */
internal val repositoryModule: Module.() -> Unit = {
    factory {
        // The explicit type argument fixes which definition is looked up instead of leaving it to
        // inference from the constructor.
        LineMetadataUseCase(get<LineMetadataDataSource>())
    }
    viewModel {
        // viewModel definitions go through Android's ViewModel store, so an instance lasts as long
        // as its owner rather than being rebuilt on each get().
        InformationViewModel(get(), get())
    }
}
/**
 * Dependency injection module defining object creation and scope declarations.
 */
internal val useCaseModule: Module.() -> Unit = {
    factory {
        LinesUseCase(get())
    }
    viewModel {
        // Named arguments only match constructor parameters; each value is still found by type.
        LinesViewModel(getLinesUseCase = get(), executor = get())
    }
}
/**
 * Dependency injection module defining object creation and scope declarations.
 */
internal val viewModelModule: Module.() -> Unit = {
    factory {
        LineDetailsUseCase(get())
    }
    factory {
        LineRouteUseCase(get<LineRouteDataSource>())
    }
    viewModel {
        LineDetailsViewModel(get(), get())
    }
}
/**
 * Dependency injection module defining object creation and scope declarations.
 */
internal val searchModule: Module.() -> Unit = {
    factory {
        SearchBusStopsUseCase(get())
    }
    viewModel {
        SearchViewModel(getFilteredBusStopsUseCase = get(), executor = get())
    }
}
/**
 * Dependency injection module defining object creation and scope declarations.
 */
internal val mapperModule: Module.() -> Unit = {
    factory {
        RemainingTimesUseCase(get())
    }
    factory {
        IsFavoriteUseCase(get())
    }
    factory {
        AddFavoriteUseCase(get())
    }
    factory {
        RemoveFavoriteUseCase(get())
    }
    viewModel {
        // The three favorite use cases are factories, so this view model gets fresh instances of
        // each.
        RemainingTimesViewModel(
            remainingTimesUseCase = get(),
            isFavoriteUseCase = get(),
            addFavoriteUseCase = get(),
            removeFavoriteUseCase = get(),
            executor = get(),
        )
    }
}
/**
 * Dependency injection module defining object creation and scope declarations.
 */
internal val featureModule: Module.() -> Unit = {
    factory {
        LineByRouteUseCase(
            get(),
        )
    }
    factory {
        // This factory has no dependencies; each resolution makes a new one.
        LineMapModelFactory()
    }
    viewModel {
        LineRouteViewModel(get(), get())
    }
    viewModel {
        // All three constructor arguments are resolved by type when the view model is created.
        LineMapViewModel(get(), get(), get())
    }
}
/**
 * Dependency injection module defining object creation and scope declarations.
 */
internal val serviceModule: Module.() -> Unit = {
    factory {
        MenuUseCase(get<MenuDataSource>())
    }
    viewModel {
        // The coroutine context is a fixed EmptyCoroutineContext passed directly; it is not
        // resolved from the container.
        MenuViewModel(get(), get(), EmptyCoroutineContext)
    }
}

/** Every module of the app, as Koin loads them. */
val appModules: List<Module> = listOf(coreModule, repositoryModule, useCaseModule, viewModelModule, searchModule,
    mapperModule, featureModule, serviceModule).map { module(moduleDeclaration = it) }
