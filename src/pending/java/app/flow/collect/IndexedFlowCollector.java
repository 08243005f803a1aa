/*
 * Wraps a downstream collector according to a fixed index, then hands that wrapper to the stored
 * upstream object's e method. The index is set once in the constructor and picks, inside a single
 * switch, both the wrapper class (MappingCollector or FlowCollectorHolder) and the int passed with
 * it. The same continuation goes through unchanged. The caller sees either the suspension marker
 * or Fe.H_2.a, never the inner call's own value.
 */
package app.flow.collect;

import app.search.MappingCollector;
import collectors.FlowCollectorHolder;

public final class IndexedFlowCollector implements pf.j_2 {
	/**
	 * Chooses the switch branch. 0 to 17 have their own cases, and any other value, including a
	 * negative one, falls to default.
	 */
	public final int index;
	/**
	 * Upstream object whose e receives the wrapped collector; the constructor stores its flow
	 * argument here.
	 */
	public final pf.j_2 collector;

	public IndexedFlowCollector(pf.j_2 flow, int index) {
		this.index = index;
		this.collector = flow;
	}

	/**
	 * Inside e, the bare name collector means the downstream parameter, while this.collector is
	 * the stored upstream field; mixing them up would hand the upstream object to itself.
	 */
	@Override

	public final Object e(pf.k collector, Je.c_2 continuation) {
		// index picks the wrapper placed around the downstream collector
		switch (this.index) {
			// Indices 0 to 3 map to MappingCollector modes 2 to 5 in order; index 2, for example,
			// builds MappingCollector(collector, 4).
			case 0:
				MappingCollector mappingCollector = new MappingCollector(collector, 2);
				Object obj = this.collector.e(mappingCollector, continuation);
				// Any result other than the suspension marker is replaced by Fe.H_2.a, so the
				// inner value is dropped.
				if (obj != Ke.a_2.COROUTINE_SUSPENDED) {
					obj = Fe.H_2.a;
				}
				return obj;
			case 1:
				MappingCollector mappingCollector2 = new MappingCollector(collector, 3);
				Object obj2 = this.collector.e(mappingCollector2, continuation);
				if (obj2 != Ke.a_2.COROUTINE_SUSPENDED) {
					obj2 = Fe.H_2.a;
				}
				return obj2;
			case 2:
				MappingCollector mappingCollector3 = new MappingCollector(collector, 4);
				Object obj3 = this.collector.e(mappingCollector3, continuation);
				if (obj3 != Ke.a_2.COROUTINE_SUSPENDED) {
					obj3 = Fe.H_2.a;
				}
				return obj3;
			case 3:
				MappingCollector mappingCollector4 = new MappingCollector(collector, 5);
				Object obj4 = this.collector.e(mappingCollector4, continuation);
				if (obj4 != Ke.a_2.COROUTINE_SUSPENDED) {
					obj4 = Fe.H_2.a;
				}
				return obj4;
			// From index 4 the modes are not consecutive: index 4 uses 7 and index 5 uses 15.
			case 4:
				MappingCollector mappingCollector5 = new MappingCollector(collector, 7);
				Object obj5 = this.collector.e(mappingCollector5, continuation);
				if (obj5 != Ke.a_2.COROUTINE_SUSPENDED) {
					obj5 = Fe.H_2.a;
				}
				return obj5;
			case 5:
				MappingCollector mappingCollector6 = new MappingCollector(collector, 15);
				Object obj6 = this.collector.e(mappingCollector6, continuation);
				if (obj6 != Ke.a_2.COROUTINE_SUSPENDED) {
					obj6 = Fe.H_2.a;
				}
				return obj6;
			// Indices 6 to 14 use MappingCollector modes 19 to 27, one apart; index 10, for
			// example, gives 23.
			case 6:
				MappingCollector mappingCollector7 = new MappingCollector(collector, 19);
				Object obj7 = this.collector.e(mappingCollector7, continuation);
				if (obj7 != Ke.a_2.COROUTINE_SUSPENDED) {
					obj7 = Fe.H_2.a;
				}
				return obj7;
			case 7:
				MappingCollector mappingCollector8 = new MappingCollector(collector, 20);
				Object obj8 = this.collector.e(mappingCollector8, continuation);
				if (obj8 != Ke.a_2.COROUTINE_SUSPENDED) {
					obj8 = Fe.H_2.a;
				}
				return obj8;
			case 8:
				MappingCollector mappingCollector9 = new MappingCollector(collector, 21);
				Object obj9 = this.collector.e(mappingCollector9, continuation);
				if (obj9 != Ke.a_2.COROUTINE_SUSPENDED) {
					obj9 = Fe.H_2.a;
				}
				return obj9;
			case 9:
				MappingCollector mappingCollector10 = new MappingCollector(collector, 22);
				Object obj10 = this.collector.e(mappingCollector10, continuation);
				if (obj10 != Ke.a_2.COROUTINE_SUSPENDED) {
					obj10 = Fe.H_2.a;
				}
				return obj10;
			case 10:
				MappingCollector mappingCollector11 = new MappingCollector(collector, 23);
				Object obj11 = this.collector.e(mappingCollector11, continuation);
				if (obj11 != Ke.a_2.COROUTINE_SUSPENDED) {
					obj11 = Fe.H_2.a;
				}
				return obj11;
			case 11:
				MappingCollector mappingCollector12 = new MappingCollector(collector, 24);
				Object obj12 = this.collector.e(mappingCollector12, continuation);
				if (obj12 != Ke.a_2.COROUTINE_SUSPENDED) {
					obj12 = Fe.H_2.a;
				}
				return obj12;
			case 12:
				MappingCollector mappingCollector13 = new MappingCollector(collector, 25);
				Object obj13 = this.collector.e(mappingCollector13, continuation);
				if (obj13 != Ke.a_2.COROUTINE_SUSPENDED) {
					obj13 = Fe.H_2.a;
				}
				return obj13;
			case 13:
				MappingCollector mappingCollector14 = new MappingCollector(collector, 26);
				Object obj14 = this.collector.e(mappingCollector14, continuation);
				if (obj14 != Ke.a_2.COROUTINE_SUSPENDED) {
					obj14 = Fe.H_2.a;
				}
				return obj14;
			case 14:
				MappingCollector mappingCollector15 = new MappingCollector(collector, 27);
				Object obj15 = this.collector.e(mappingCollector15, continuation);
				if (obj15 != Ke.a_2.COROUTINE_SUSPENDED) {
					obj15 = Fe.H_2.a;
				}
				return obj15;
			// Indices 15 to 17 switch to FlowCollectorHolder, with ints 3, 5 and 7.
			case 15:
				FlowCollectorHolder holder = new FlowCollectorHolder(collector, 3);
				Object obj16 = this.collector.e(holder, continuation);
				if (obj16 != Ke.a_2.COROUTINE_SUSPENDED) {
					obj16 = Fe.H_2.a;
				}
				return obj16;
			case 16:
				FlowCollectorHolder holder2 = new FlowCollectorHolder(collector, 5);
				Object obj17 = this.collector.e(holder2, continuation);
				if (obj17 != Ke.a_2.COROUTINE_SUSPENDED) {
					obj17 = Fe.H_2.a;
				}
				return obj17;
			case 17:
				FlowCollectorHolder holder3 = new FlowCollectorHolder(collector, 7);
				Object obj18 = this.collector.e(holder3, continuation);
				if (obj18 != Ke.a_2.COROUTINE_SUSPENDED) {
					obj18 = Fe.H_2.a;
				}
				return obj18;
			// Every index outside 0 to 17 ends here and builds FlowCollectorHolder with 8, so an
			// out-of-range index fails silently instead of throwing.
			default:
				FlowCollectorHolder holder4 = new FlowCollectorHolder(collector, 8);
				Object obj19 = this.collector.e(holder4, continuation);
				if (obj19 != Ke.a_2.COROUTINE_SUSPENDED) {
					obj19 = Fe.H_2.a;
				}
				return obj19;
		}
	}
}
