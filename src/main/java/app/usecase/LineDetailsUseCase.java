/*
 * Returns the repository's line details for a numeric line id unchanged, whether success or error.
 */
package app.usecase;

import common.Result;
import repository.LineDetailsRepository;

public final class LineDetailsUseCase implements UseCase {

    public final LineDetailsRepository repository;

    public LineDetailsUseCase(LineDetailsRepository lineDetailsRepository) {
        repository = lineDetailsRepository;
    }

    @Override
    public final Result invoke(Object o) {
        int lineId = ((Number) o).intValue();
        return repository.getLineDetails(lineId);
    }
}
