package app.flow.collect;

import clips.ClipsRepository;

/**
 * Continuation frame for ClipsRepository.loadClip; repository is kept so it is available after the
 * suspension.
 */
public final class LoadClipContinuation extends Le.c_2 {
	public ClipsRepository repository;
	public Object result;
	public int label;
	public final ClipsRepository outer;

	public LoadClipContinuation(ClipsRepository outer, Le.c_2 continuation) {
		super(continuation);
		this.outer = outer;
	}

	@Override

	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// high bit tells the callee to resume from this continuation
		this.label |= Integer.MIN_VALUE;
		// Null argument is ignored on resume; loadClip restores its state from this frame.
		return this.outer.loadClip(null, this);
	}
}
