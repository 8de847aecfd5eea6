package o.tasks.queue;

import java.util.LinkedList;
import java.util.Queue;

import o.tasks.item.Item;

public class DispatchQueue {
    public Sink sink;

    public Queue<Item[]> pending = new LinkedList<>();

    public void setSink(Sink sink) {
        this.sink = sink;
        // The sink is re-read each pass, so a sink cleared during accept stops the drain.
        while (!pending.isEmpty()) {
            Sink current = this.sink;
            if (current == null) {
                // Without a sink the remaining items stay queued in their order.
                break;
            }
            current.accept(pending.poll());
        }
    }
}
