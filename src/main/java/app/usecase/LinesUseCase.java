/*
 * Supplies the list of lines, cache first. When the line cache holds entries, a list made from
 * them is returned; otherwise the lines are fetched over the network, mapped to Line models,
 * stored in the cache and returned. A failed fetch leaves the cache as it was and returns the
 * network error.
 */
package app.usecase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import cache.LineCache;
import collections.IterableSizes;
import collections.ListCopies;
import common.Result;
import app.network.NetworkRepository;
import org.telnorex.bussantiago.data.entity.LineEntity;
import repository.LineRepository;
import results.ErrorResult;
import results.SuccessResult;
import app.transit.Line;
import ui.SimpleCall;

public final class LinesUseCase implements UseCase {

    public final LineRepository repository;

    public LinesUseCase(LineRepository lineRepository) {
        repository = lineRepository;
    }

    @Override
    public final Result invoke(Object o) {
        LineRepository lineRepository = this.repository;
        LineCache cache = lineRepository.cache;
        Collection collection = ListCopies.toList(cache.lines);
        Result result;
        // An empty cache triggers a network fetch, whether it was never filled or was filled from
        // an empty response.
        if (!collection.isEmpty()) {
            result = new SuccessResult(collection);
        } else {
            NetworkRepository network = lineRepository.network;
            Result response = network.execute(new SimpleCall(17, network));
            if (response instanceof SuccessResult) {
                Iterable iterable = (Iterable) response.getData();
                ArrayList list = new ArrayList<>(IterableSizes.sizeOrDefault(iterable));
                // Each entity becomes one Line in input order, so the result keeps the server's
                // order.
                for (LineEntity entity : (Iterable<LineEntity>) iterable) {
                    list.add(new Line(entity.getId(), entity.getCodigo(), entity.getSinoptico(), entity.getNombre(),
                            entity.getEmpresa(), entity.getIncidencias(), entity.getEstilo()));
                }
                List lines = cache.lines;
                // Clearing before addAll replaces the cache contents rather than appending to
                // them, so lines are never duplicated.
                lines.clear();
                lines.addAll(list);
                result = new SuccessResult(list);
            } else {
                result = new ErrorResult(response.getError());
            }
        }
        return result;
    }
}
