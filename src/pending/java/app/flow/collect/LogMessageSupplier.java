/*
 * Builds a log message from a stored string when invoke is called. The kind fixed at construction
 * picks the template, so the text is only put together on request.
 */
package app.flow.collect;

import androidx.navigation.internal.NavDestinationImpl;
import identifiers.Id;
import strings.StringConcat;
import text.StringFormatter;

public final class LogMessageSupplier implements Ue.a_2 {
	public final int kind;
	public final String value;

	/**
	 * Arguments come in the order value then kind, the reverse of how the fields are declared.
	 */
	public LogMessageSupplier(String value, int kind) {
		this.kind = kind;
		this.value = value;
	}

	@Override
	public final Object invoke() {
		// kind selects the message template
		switch (this.kind) {
			case 0:
				return "Incrementing play count for clip id: " + this.value;
			case 1:
				return "Successfully incremented share count for hook id: " + this.value;
			case 2:
				return "Feed location: " + this.value;
			case 3:
				return "Feed type: " + this.value;
			case 4:
				return "Cast session started: " + this.value;
			// Kinds 5, 8 and 10 first pass value through Id.describe and then join it with
			// StringFormatter.concat, instead of using plain concatenation.
			case 5:
				return StringFormatter.concat("Player evicted for hook id: ", Id.describe(this.value));
			case 6:
				return "clearMedia, hook id: " + this.value;
			case 7:
				return "playMedia, hook id: " + this.value;
			case 8:
				return StringFormatter.concat("Player not registered for hook id: ", Id.describe(this.value));
			case 9:
				return "failed to fetch hooks lyrics " + this.value;
			case 10:
				return StringFormatter.concat("Un-assigning player for mediaId: ", Id.describe(this.value));
			// Puts the described id between a prefix and the suffix ", returning it".
			case 11:
				return StringConcat.concat("Assigned player exists for mediaId: ", Id.describe(this.value), ", returning it");
			case 12:
				return "Analytics Tracking Screen Visit: " + this.value;
			case 13:
				return "Analytics Tracking Event: " + this.value;
			case 14:
				return "Analytics Tracking Effect: " + this.value;
			case 15:
				return "session ID set to " + this.value;
			case 16:
				return NavDestinationImpl.b(this.value);
			// Kinds above 16 or below 0 return value unchanged, with no prefix.
			default:
				return this.value;
		}
	}
}
