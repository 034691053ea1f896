// Stand-in for Curios' ICuriosItemHandler.
package top.theillusivec4.curios.api.type.capability;

import java.util.*;

import top.theillusivec4.curios.api.*;

public interface ICuriosItemHandler {
    List<SlotResult> findCurios(String... slotTypes);
}
