/*
 * Common contract of the logic parsers: take source text, return the attribute values found in it.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.extractor.algorithm.logic;

import java.util.List;

public interface LogicSourceParser {

   List<LogicParameter> getParametersFromContent(String content);
}
