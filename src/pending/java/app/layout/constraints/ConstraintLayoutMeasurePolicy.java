/*
 * Measures a constraint-based container by turning the packed incoming constraints into horizontal
 * and vertical dimensions on the shared state widget. When solver.a asks for it, the solver
 * measures the children; the canvas is then sized and measured, and its size goes back through
 * h0_2.I. Placement is deferred to a lambda that gets the same scope, the measurables and the id
 * map built in this pass. The scope, its state and its canvas are mutated on every pass.
 */
package app.layout.constraints;

import Fe.H_2;

import app.blocks.MeasureBlock;

import app.dispatch2.DispatchLambda2;

import L1.f0_2;
import L1.g0_2;
import L1.h0_2;

import c1.d0_2;

import m2.m_2;

import s2.k;
import s2.o_2;
import s2.r;

import java.util.LinkedHashMap;
import java.util.List;

// Sizes the constraint root from the incoming constraints, solves the children and lays them out.
public final class ConstraintLayoutMeasurePolicy implements f0_2 {

    public final d0_2 contentState;

    public final o_2 scope;
    public final k constraints;
    public final d0_2 bounds;

    public ConstraintLayoutMeasurePolicy(d0_2 contentState, o_2 scope, k constraints, d0_2 bounds) {
        this.contentState = contentState;
        this.scope = scope;
        this.constraints = constraints;
        this.bounds = bounds;
    }

    @Override
    public final g0_2 measure_3p2s80s(h0_2 measureScope, List measurables, long constraintBits) {
        // A new map is made each pass and installed as scope.b, and the placement lambda gets the
        // same instance.
        LinkedHashMap idMapping = new LinkedHashMap<>();
        // The value is read and discarded; only the access matters here.
        this.contentState.getValue();
        m_2 layoutDirection = measureScope.getLayoutDirection();
        o_2 scope = this.scope;
        scope.b = idMapping;
        long packedSize;

        // With no children, the size is the k and j values of the constraints, the ones used below
        // as minimum width and height, and the solver never runs. For example, a minimum of 100x40
        // gives 100x40.
        if (measurables.isEmpty()) {
            packedSize = G.g_2.i(m2.a_2.k(constraintBits), m2.a_2.j(constraintBits));
        } else {
            x2.f_2 horizontalDim;
            // If g holds, the width is fixed from i. Otherwise a dimension from d() is raised to
            // the minimum width, but only when that width is not negative.
            if (m2.a_2.g(constraintBits)) {
                horizontalDim = x2.f_2.b(m2.a_2.i(constraintBits));
            } else {
                horizontalDim = x2.f_2.d();
                int minWidth = m2.a_2.k(constraintBits);
                if (minWidth >= 0) {
                    horizontalDim.a = minWidth;
                }
            }
            r state = scope.e;
            state.f.d0 = horizontalDim;

            x2.f_2 verticalDim;
            // This mirrors the horizontal case, using f, h and j for the height.
            if (m2.a_2.f(constraintBits)) {
                verticalDim = x2.f_2.b(m2.a_2.h(constraintBits));
            } else {
                verticalDim = x2.f_2.d();
                int minHeight = m2.a_2.j(constraintBits);
                if (minHeight >= 0) {
                    verticalDim.a = minHeight;
                }
            }
            x2.b_2 widget = state.f;
            widget.e0 = verticalDim;
            x2.f_2 horizontalDim2 = widget.d0;
            A2.f_2 canvas = scope.a;
            // The dimensions are applied to the canvas with axis 0 for horizontal and 1 for
            // vertical.
            horizontalDim2.a(canvas, 0);
            widget.e0.a(canvas, 1);
            state.l = constraintBits;
            // The flag is true for any direction except Rtl.
            state.b = layoutDirection != m_2.Rtl;
            // All three scope collections are emptied before children are registered again.
            scope.b.clear();
            scope.c.clear();
            scope.d.clear();
            k solver = this.constraints;
            // A full solve runs only when solver.a reports it for these measurables. The block
            // runs through solver.c.d, then solver.d is reset to false and the state is applied to
            // the canvas.
            if (solver.a(measurables)) {
                state.h();
                solver.f.clear();
                H_2 unit = H_2.a;
                MeasureBlock block = new MeasureBlock(5, measurables, solver, state);
                solver.c.d(unit, block, solver.e);
                solver.d = false;
                W5.f_2.m(state, measurables);
                state.a(canvas);
            } else {
                // Without a full solve, only W5.f_2.m is applied to the state, and the canvas is
                // not rebuilt from it.
                W5.f_2.m(state, measurables);
            }
            // The canvas takes the i and h values of the constraints before it is measured.
            canvas.K(m2.a_2.i(constraintBits));
            canvas.H(m2.a_2.h(constraintBits));
            canvas.o0.K(canvas);
            canvas.x0 = 257;
            t2.b_2.q = canvas.S(512);
            canvas.Q(canvas.x0);
            packedSize = G.g_2.i(canvas.o(), canvas.l());
        }
        this.bounds.getValue();
        // The first value sits in the high 32 bits and the second in the low 32. For example,
        // 0x0000006400000028 splits into 100 and 40.
        int firstInt = (int) (packedSize >> 32);
        int secondInt = (int) (packedSize & 0xFFFFFFFFL);
        // Kind 6 of DispatchLambda2 receives the scope, the measurables and this pass's id map.
        return h0_2.I(measureScope, firstInt, secondInt, new DispatchLambda2(6, scope, measurables, idMapping));
    }
}
