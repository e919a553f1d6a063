// Minecraft stand-in.
package net.minecraft.util;

import java.util.*;
import java.util.random.*;

public interface RandomSource extends RandomGenerator {
  static RandomSource create() { Random random = new Random(); return random::nextLong; }
}
