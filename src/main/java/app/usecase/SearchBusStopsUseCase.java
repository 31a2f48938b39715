/*
 * Supplies the full list of bus stop summaries, cache first. A non-empty cache is returned as a
 * list; otherwise one network request fetches the stops, which are mapped to BusStopSummary models
 * with their lines, written into the bus stop cache and returned. A failed request returns its
 * error and leaves the cache untouched.
 */
package app.usecase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import cache.BusStopCache;
import collections.IterableSizes;
import collections.ListCopies;
import common.Result;
import mapper.CoordinatesMapper;
import app.network.NetworkRepository;
import org.telnorex.bussantiago.data.entity.BusStopRequest;
import org.telnorex.bussantiago.data.entity.BusStopSearchEntity;
import org.telnorex.bussantiago.data.entity.CoordinatesEntity;
import org.telnorex.bussantiago.data.entity.LineSearchEntity;
import repository.SearchBusStopRepository;
import results.ErrorResult;
import results.SuccessResult;
import app.transit.BusStopSummary;
import app.transit.Coordinates;
import app.transit.LineSearch;
import ui.RequestCall;

public final class SearchBusStopsUseCase implements UseCase {

    public final SearchBusStopRepository repository;

    public SearchBusStopsUseCase(SearchBusStopRepository searchBusStopRepository) {
        repository = searchBusStopRepository;
    }

    @Override
    public final Result invoke(Object o) {
        SearchBusStopRepository searchRepository = repository;
        BusStopCache cache = searchRepository.cache;
        Collection collection = ListCopies.toList(cache.busStops);
        Result result;
        if (!collection.isEmpty()) {
            result = new SuccessResult(collection);
        } else {
            // The same fixed request is built on every cache miss; the invoke argument is never
            // read.
            BusStopRequest request = new BusStopRequest("");
            NetworkRepository network = searchRepository.network;
            Result response = network.execute(new RequestCall(network, 10, request));
            if (response instanceof SuccessResult) {
                Iterable iterable = (Iterable) response.getData();
                ArrayList list = new ArrayList<>(IterableSizes.sizeOrDefault(iterable));
                for (BusStopSearchEntity entity : (Iterable<BusStopSearchEntity>) iterable) {
                    int id = entity.getId();
                    // Parsing and reprinting drops leading zeros, so a code of "0042" becomes
                    // "42". A non-numeric code throws NumberFormatException and aborts the whole
                    // mapping before the cache changes.
                    String code = String.valueOf(Integer.parseInt(entity.getCodigo()));
                    String nombre = entity.getNombre();
                    entity.getZona();
                    CoordinatesEntity coordenadas = entity.getCoordenadas();
                    Coordinates coordinates = CoordinatesMapper.toModel(coordenadas);
                    Iterable lineas = entity.getLineas();
                    ArrayList lineList = new ArrayList<>(IterableSizes.sizeOrDefault(lineas));
                    // Each nested line is reduced to a LineSearch holding only its sinoptico and
                    // estilo values.
                    for (LineSearchEntity lineEntity : (Iterable<LineSearchEntity>) lineas) {
                        lineList.add(new LineSearch(lineEntity.getSinoptico(), lineEntity.getEstilo()));
                    }
                    list.add(new BusStopSummary(id, code, nombre, coordinates, lineList));
                }
                List busStops = cache.busStops;
                // Clearing first makes the cache match this response instead of growing with each
                // fetch.
                busStops.clear();
                busStops.addAll(list);
                result = new SuccessResult(list);
            } else {
                result = new ErrorResult(response.getError());
            }
        }
        return result;
    }
}
