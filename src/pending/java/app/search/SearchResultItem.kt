package app.search

object SearchResultItem : Ue.o_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer: c1.o_2 = p2 as c1.o_2
        val intValue: Int = (p3 as Number).toInt()
        // Skip when nothing changed and the composer is skipping.
        if ((intValue and 0x11) == 16 && (composer as c1.t_2).E()) {
            (composer as c1.t_2).V()
        } else {
            app.common.T_2.d(null, composer, 0)
        }
        return Fe.H_2.a
    }
}
