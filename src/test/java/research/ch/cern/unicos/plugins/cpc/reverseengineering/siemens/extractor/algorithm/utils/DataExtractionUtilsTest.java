/*
 * Calls DataExtractionUtils directly on hand-built instance maps. instances builds one
 * InstanceData for each value, and values reads them back in map order, with null where the
 * attribute is absent. Each assertion therefore lines up with the inputs by position.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.data.InstanceData;

class DataExtractionUtilsTest {

  private final DataExtractionUtils utils = new DataExtractionUtils();

  /**
   * One instance a value, named I0, I1, ...; a null value leaves the attribute out.
   */
  private static LinkedHashMap<String, InstanceData> instances(final String label, final String... values) {
    final LinkedHashMap<String, InstanceData> instances = new LinkedHashMap<>();
    for (int i = 0; i < values.length; i++) {
      final InstanceData instance = new InstanceData("I" + i);
      // Skipping nulls lets a test check that an absent attribute stays absent after a conversion.
      if (values[i] != null) {
        instance.addData(label, values[i]);
      }
      instances.put("I" + i, instance);
    }
    return instances;
  }

  private static List<String> values(final LinkedHashMap<String, InstanceData> instances, final String label) {
    return instances.values().stream()
        .map(instance -> instance.getData().containsKey(label) ? instance.getData().get(label).getValue() : null)
        .collect(Collectors.toList());
  }

  @Test
  void cutsAndPaddingApplyOnlyWhereTheAttributeIsPresent() {
    final LinkedHashMap<String, InstanceData> cut = instances("Delay", "T#15S", null);
    // From "T#15S", two characters are cut from the start and one from the end, leaving "15".
    utils.trimGivenField(cut, "Delay", 2, 1);
    assertEquals("15", values(cut, "Delay").get(0));
    assertFalse(cut.get("I1").getData().containsKey("Delay"));

    final LinkedHashMap<String, InstanceData> padded = instances("Delay", "3");
    // Two spaces are added before and one after, so "3" becomes "  3 ".
    utils.addPaddingToField(padded, "Delay", 2, 1);
    assertEquals(List.of("  3 "), values(padded, "Delay"));
    // Zero padding leaves the value unchanged.
    utils.addPaddingToField(padded, "Delay", 0, 0);
    assertEquals(List.of("  3 "), values(padded, "Delay"));
  }

  @Test
  void hexValuesBecomeDecimalOrBinaryAndZeroBecomesEmpty() {
    final LinkedHashMap<String, InstanceData> decimal = instances("Value", "1F", "0");
    utils.convertHexToDec(decimal, "Value");
    // 1F gives 31, and 0 gives an empty string, not "0".
    assertEquals(List.of("31", ""), values(decimal, "Value"));

    final LinkedHashMap<String, InstanceData> binary = instances("Value", "A", "1FF", "0");
    utils.convertHexValueToBinaryString(binary, "Value", 8);
    // 1FF needs nine bits and comes back as nine digits, so the width 8 only pads and never cuts.
    // A comes back as 00001010.
    assertEquals(List.of("00001010", "111111111", ""), values(binary, "Value"));
  }

  @Test
  void onlyOneBecomesTrue() {
    // Any value but "1" becomes FALSE, including "2".
    final LinkedHashMap<String, InstanceData> booleans = instances("Value", "1", "0", "2");
    utils.convertToBoolean(booleans, "Value");
    assertEquals(List.of("TRUE", "FALSE", "FALSE"), values(booleans, "Value"));
  }

  @Test
  void aDefaultNeverReplacesAnExistingValue() {
    final LinkedHashMap<String, InstanceData> defaults = instances("Value", "5", null);
    // I0 keeps 5; only I1, which had no value, gets the note.
    utils.addValueIfNotPresent(defaults, "Value", "note");
    assertEquals(List.of("5", "note"), values(defaults, "Value"));
  }
}
