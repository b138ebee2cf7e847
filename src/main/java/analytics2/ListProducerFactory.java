/*
 * Factory whose every call ignores the version and returns a fresh list producer of frame records.
 */
package analytics2;

import java.util.List;

public final class ListProducerFactory implements ProducerFactory<List<FrameRecord>> {

    @Override
    public final Producer<List<FrameRecord>> create(int version) {
        return new ListProducer<>(new FrameRecord.RecordProducer());
    }

}
