package unnamed;

import java.util.List;

/**
 * Supplies a raw List, so the compiler does not check its element type.
 */
public interface ListProvider {
   List getList();
}
