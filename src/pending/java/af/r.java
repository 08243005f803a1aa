package af;

public interface r extends u_2, Ue.k {
    Object getDelegate(Object receiver);

    q_2 getGetter();
}
