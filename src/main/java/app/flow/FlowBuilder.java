package app.flow;

import gl.c0_2;
import gl.d0_2;
import gl.x0_2;

import jl.f0_2;

import kl.p_2;

import kotlin.coroutines.j_2;

import nl.e_2;

/**
 * Subclasses supply produce(); buildFlow() wraps the collector in a flow and shifts it onto the
 * dispatcher field.
 */
public abstract class FlowBuilder {
    public final e_2 dispatcher = x0_2.b;

    public abstract Object produce(TaskRequest taskCallback);

    // Wraps the collector in a flow and moves it onto the dispatcher
    public final jl.c_2 buildFlow(TaskRequest taskCallback) {
        OuterSuspendCollector collector = new OuterSuspendCollector(this, taskCallback, null);
        jl.c_2 flow = new f0_2(collector);
        c0_2 context = dispatcher;
        d0_2 key = d0_2.c; // job
        // The dispatcher must not carry a job element; if it does, this throws before any flow is
        // returned.
        if (context.k(key) != null) {
            throw new IllegalArgumentException(("Flow context cannot contain job in it. Had " + context).toString());
        }
        if (!context.equals(j_2.b)) {
            // A p_2 flow takes the new context through its own c call instead of getting another
            // wrapper layer.
            if (flow instanceof p_2) {
                flow = ((p_2) flow).c(context, -3, il.a_2.SUSPEND);
            } else {
                flow = new kl.j_2(flow, context, 0, null, 12, null);
            }
        }
        return flow;
    }
}
