/*
 * Fetches a line's details and returns only its information part, or an ErrorResult carrying the
 * repository's error.
 */
package app.usecase;

import common.Result;
import repository.LineDetailsRepository;
import results.ErrorResult;
import results.SuccessResult;
import app.transit.LineDetails;

public final class LineMetadataUseCase implements UseCase {

    public final LineDetailsRepository repository;

    public LineMetadataUseCase(LineDetailsRepository lineDetailsRepository) {
        this.repository = lineDetailsRepository;
    }

    @Override
    public final Result invoke(Object o) {
        int lineId = ((Number) o).intValue();
        Result lineDetails = repository.getLineDetails(lineId);
        // Only a SuccessResult is unwrapped; every other result becomes an ErrorResult with the
        // same error, so the data is never read on failure.
        return lineDetails instanceof SuccessResult
                ? new SuccessResult(((LineDetails) lineDetails.getData()).information)
                : new ErrorResult(lineDetails.getError());
    }
}
