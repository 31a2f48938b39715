/*
 * Common contract: each use case takes an untyped request, casts it, and returns a Result.
 */
package app.usecase;

import common.Result;

public interface UseCase {
    Result invoke(Object request);
}
