/*
 * Kotlin Function0 whose every invoke resolves FavoritesRepository from Koin's global context, so
 * Koin must already be started when it is first invoked.
 */
package providers;

import kotlin.jvm.functions.Function0;
import org.koin.java.KoinJavaComponent;
import repository.FavoritesRepository;

/** Gives the favourites sheet its repository from Koin. */
public final class LazyProvider implements Function0<Object> {
    public LazyProvider(Object owner, int kind) {
    }

    @Override
    public Object invoke() {
        return KoinJavaComponent.get(FavoritesRepository.class);
    }
}
