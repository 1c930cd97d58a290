/*
 * Converts an input by handing the input's own value field back to that input's apply method.
 */
package converters;

import conversion.ConvertedResult;
import conversion.Converter;

import inputs.ConversionInput;

public final class ResultConverter implements Converter {
    @Override
    public final ConvertedResult convert(ConversionInput conversionInput) {
        return conversionInput.apply(conversionInput.value);
    }
}
