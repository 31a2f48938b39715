package app.setup

import android.view.View
import app.api.ApiService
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
import app.usecase.LinesUseCase
import app.usecase.MenuUseCase
import app.usecase.RemoveFavoriteUseCase
import app.usecase.RemainingTimesUseCase
import app.usecase.SearchBusStopsUseCase
import coroutines.ContextElement
import dispatch.Dispatcher
import dispatch.ExecutorDispatcher
import lifecycle.SavedStateHandlesHolder
import org.telnorex.bussantiago.R
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.ext.getFullName
import java.lang.ref.WeakReference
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
            // A cleared weak reference yields null here, so a collected controller reads the same
            // as no controller.
            tagValue.get() as NavigationController?
        } else if (tagValue is NavigationController) {
            tagValue
        } else {
            // The tag is absent or holds some other type.
            null
        }
    }
/**
 * This changes only launchSingleTop and leaves the other options as the builder has them.
 */
internal val navOptionsBuilder = {
    it: NavigationOptionsBuilder ->
    it.launchSingleTop = true
}
/**
 * The extras are ignored. Each call returns a new, separate holder.
 */
internal val viewModelInitializer = {
    _: ViewModelExtras ->
    SavedStateHandlesHolder()
}
/**
 * This throws ClassCastException when the first element is null or not a String.
 */
internal val textGetter = { it: Pair<*, *> -> it.first as String }
/**
 * The safe cast gives null at the top of the view tree, where the parent is not a View.
 */
internal val parentViewGetter = { view: View ->
    view.parent as? View
}
/**
 * This is null when the tag is unset or holds another type.
 */
internal val savedStateOwnerGetter = { view: View ->
    view.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateOwner
}
internal val isNullPredicate = { it: Any? -> it == null }
internal val lineIdentity = { line: String -> line }
/**
 * An element that is not a Dispatcher maps to null.
 */
internal val rendererFilter: (ContextElement) -> Dispatcher? = { it as? Dispatcher }
/**
 * An element that is not an ExecutorDispatcher maps to null.
 */
internal val pageFilter: (ContextElement) -> ExecutorDispatcher? = { it as? ExecutorDispatcher }
/**
 * Every throwable maps to null, so the cause is dropped.
 */
internal val throwableIgnorer = { _: Throwable -> null }
internal val loggingExceptionLogger = { it: Exception -> }
internal val suppressExceptionLogger = { it: Exception -> }
internal val emptyAction = { _: Any? -> }
internal val emptyCallback = { _: Any? -> }
internal val classNameGetter = { it: KClass<*> -> it.getFullName() }
/**
 * Dependency injection module defining object creation and scope declarations.
 */
internal val coreModule: Module.() -> Unit = {
        single {
            // In these definitions `it` holds the parameters passed at resolution, so each
            // `it.get()` takes the first passed value of the needed type rather than another
            // definition. Resolving without a matching parameter throws. `single` keeps one
            // instance for the life of the container.
            NetworkRepository(it.get())
        }
        single {
            LocalStorage(it.get())
        }
        single {
            ApiService(it.get())
        }
        factory {
            // `factory` builds a new instance on every resolution, so each consumer gets its own
            // data source.
            LinesDataSource(it.get())
        }
        factory {
            LineDetailsDataSource(it.get())
        }
        factory {
            LineMetadataDataSource(it.get())
        }
        factory {
            LineRouteDataSource(it.get())
        }
        factory {
            LineMapDataSource(
                resultHolder = it.get(),
            )
        }
        factory {
            BusStopsDataSource(it.get())
        }
        factory {
            RemainingTimesDataSource(it.get())
        }
        factory {
            FavoritesDataSource(it.get())
        }
        factory {
            MenuDataSource(it.get())
        }
        factory {
            // All five arguments are matched by type against the passed parameters. Each needs a
            // value of its own type, or both would take the same first match.
            LineInfoDataSource(
                getLineDetailsUseCase = it.get(),
                getLineRouteUseCase = it.get(),
                getLineMetadataUseCase = it.get(),
                getLineByRouteUseCase = it.get(),
                getLinesUseCase = it.get(),
            )
        }
        factory {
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
            // Both arguments are looked up by type, so two parameters of one type would both
            // resolve to the first value passed.
            PreferencesHelper(it.get(), it.get())
        }
        single {
            ConnectivityHelper(it.get())
        }
        single {
            ResourcesHelper(it.get())
        }
        single {
            LocationHelper(it.get())
        }
        factory {
            TaskExecutor()
        }
    }
/**
 * Dependency injection module defining object creation and scope declarations.
 */
internal val repositoryModule: Module.() -> Unit = {
    factory {
        LineMetadataUseCase(getLineDetailsUseCase = it.get())
    }
    viewModel {
        InformationViewModel(it.get())
    }
}
/**
 * Dependency injection module defining object creation and scope declarations.
 */
internal val useCaseModule: Module.() -> Unit = {
    factory {
        LinesUseCase(getLinesUseCase = it.get())
    }
    viewModel {
        LinesViewModel(getLinesUseCase = it.get())
    }
}
/**
 * Dependency injection module defining object creation and scope declarations.
 */
internal val viewModelModule: Module.() -> Unit = {
    factory {
        LineDetailsUseCase(it.get())
    }
    viewModel {
        LineDetailsViewModel(it.get())
    }
}
/**
 * Dependency injection module defining object creation and scope declarations.
 */
internal val searchModule: Module.() -> Unit = {
    factory {
        SearchBusStopsUseCase(searchBusStopsObtainDataUseCase = it.get())
    }
    viewModel {
        SearchViewModel(getFilteredBusStopsUseCase = it.get())
    }
}
/**
 * Dependency injection module defining object creation and scope declarations.
 */
internal val mapperModule: Module.() -> Unit = {
    factory {
        RemainingTimesUseCase(it.get(), it.get())
    }
    factory {
        IsFavoriteUseCase(it.get())
    }
    factory {
        AddFavoriteUseCase(it.get())
    }
    factory {
        RemoveFavoriteUseCase(it.get())
    }
    viewModel {
        RemainingTimesViewModel(
            remainingTimesUseCase = it.get(),
            isFavoriteUseCase = it.get(),
        )
    }
}
/**
 * Dependency injection module defining object creation and scope declarations.
 */
internal val featureModule: Module.() -> Unit = {
    factory {
        LineByRouteUseCase(
            getLineByRouteUseCase = it.get(),
        )
    }
    factory {
        LineMapModelFactory(it.get())
    }
    viewModel {
        LineRouteViewModel(it.get(), it.get())
    }
    viewModel {
        LineMapViewModel(getLineMapModelFactoryUseCase = it.get())
    }
}
/**
 * Dependency injection module defining object creation and scope declarations.
 */
internal val serviceModule: Module.() -> Unit = {
    factory {
        MenuUseCase(it.get())
    }
    viewModel {
        MenuViewModel(it.get())
    }
}
