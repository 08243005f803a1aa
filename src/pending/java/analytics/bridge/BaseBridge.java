/*
 * Abstract base for bridges that implement MeasurementApi; it adds no members.
 */
package analytics.bridge;

import app.compat.MeasurementApi;

public abstract class BaseBridge implements MeasurementApi {
}
