/*
 * Fetches the arrival times for one bus stop code and maps the network entity into a
 * BusStopRemainingTimes model. The stop's id, code, name, zone and coordinates are passed across,
 * and each line entry becomes a LineRemainingTime with its next-pass time parsed into a Date. A
 * network failure returns an ErrorResult with the same error, while a parse failure escapes from
 * invoke as the original exception.
 */
package app.usecase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import collections.IterableSizes;
import common.Result;
import mapper.CoordinatesMapper;
import app.network.NetworkRepository;
import org.telnorex.bussantiago.data.entity.BusStopRemainingTimesEntity;
import org.telnorex.bussantiago.data.entity.CoordinatesEntity;
import org.telnorex.bussantiago.data.entity.LineRemainingTimeEntity;
import repository.BusStopRemainingTimesRepository;
import results.ErrorResult;
import results.SuccessResult;
import app.transit.BusStopRemainingTimes;
import app.transit.Coordinates;
import app.transit.LineRemainingTime;
import ui.RequestCall;

public final class RemainingTimesUseCase implements UseCase {

    public final BusStopRemainingTimesRepository repository;

    public RemainingTimesUseCase(BusStopRemainingTimesRepository busStopRemainingTimesRepository) {
        this.repository = busStopRemainingTimesRepository;
    }

    @Override
    public final Result invoke(Object o) {
        try {
            String stopCode = (String) o;
            BusStopRemainingTimesRepository remainingTimesRepository = this.repository;
            NetworkRepository network = remainingTimesRepository.network;
            Result response = network.execute(new RequestCall(network, 9, stopCode));
            Result result;
            if (response instanceof SuccessResult) {
                BusStopRemainingTimesEntity entity = (BusStopRemainingTimesEntity) response.getData();
                int id = entity.getId();
                String codigo = entity.getCodigo();
                String nombre = entity.getNombre();
                String zona = entity.getZona();
                CoordinatesEntity coordenadas = entity.getCoordenadas();
                Coordinates coordinates = CoordinatesMapper.toModel(coordenadas);
                Iterable lineas = entity.getLineas();
                // The line count is used only as the list's initial capacity; an empty line list
                // yields a stop with no entries.
                int size = IterableSizes.sizeOrDefault(lineas);
                ArrayList list = new ArrayList<>(size);
                for (LineRemainingTimeEntity lineEntity : (Iterable<LineRemainingTimeEntity>) lineas) {
                    int lineId = lineEntity.getId();
                    String sinoptico = lineEntity.getSinoptico();
                    String lineNombre = lineEntity.getNombre();
                    String estilo = lineEntity.getEstilo();
                    String proximoPaso = lineEntity.getProximoPaso();
                    // Locale.US makes parsing independent of the device locale.
                    Locale locale = Locale.US;
                    // Text that does not fit the year-month-day hour:minute pattern throws
                    // ParseException, which aborts the whole stop and not just this line.
                    Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm", locale).parse(proximoPaso);
                    // Both the parsed time and the server's minute count are kept, so the model
                    // carries the next pass as an absolute time and as minutes.
                    int minutosProximoPaso = lineEntity.getMinutosProximoPaso();
                    list.add(new LineRemainingTime(lineId, sinoptico, lineNombre, estilo, date, minutosProximoPaso));
                }
                BusStopRemainingTimes remainingTimes = new BusStopRemainingTimes(id, codigo, nombre, zona, coordinates, list);
                result = new SuccessResult(remainingTimes);
            } else {
                Object error = response.getError();
                result = new ErrorResult(error);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as ParseException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // With T unconstrained, the compiler infers RuntimeException at the call site, and the
        // erased cast never fails at run time, so the original throwable is rethrown as is. The
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
