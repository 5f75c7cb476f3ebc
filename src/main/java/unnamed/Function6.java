/*
 * Six-argument function type returning R, adding nothing to BaseFunction.
 */
package unnamed;

public interface Function6<P1, P2, P3, P4, P5, P6, R> extends BaseFunction<R>
{
}
