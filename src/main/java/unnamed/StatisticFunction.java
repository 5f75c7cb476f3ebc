/*
 * Spreadsheet-style numeric functions. Most static constants wrap one statistic or depreciation
 * formula over a double array; empty or invalid input raises EvaluationException carrying an error
 * value. PercentileFunction instead takes a range and a rank, and uses VectorFunction only to turn
 * the range into doubles. wrap() returns a StatisticFunction that delegates to another one but
 * reports isCounted() as false.
 */
package unnamed;

public abstract class StatisticFunction extends AbstractNumericFunction {
    public static final NumericFunction seriesStatistic = new StatisticFunction() {
        @Override
        public double evaluate(double[] args) {
            return DescriptiveStats.seriesStatistic(args);
        }
    };

    public StatisticFunction() {
        super(false, false);
    }

    /**
     * Two-argument function: arg0 gives the values and arg1 the rank. The inclusive flag picks
     * which ArrayStats routine computes the result.
     */
    public static final class PercentileFunction extends ArrayAggregate {
        public final boolean inclusive;

        public PercentileFunction(boolean inclusive) {
            this.inclusive = inclusive;
        }

        @Override
        public Value evaluate(int srcRowIndex, int srcColumnIndex, Value arg0, Value arg1) {
            double rank;
            // A rank that cannot be turned into a number returns the coercion error instead of
            // throwing.
            try {
                rank = RangeUtils.toDouble(RangeUtils.resolveValue(arg1, srcRowIndex, srcColumnIndex));
            } catch (EvaluationException e) {
                return NumberValue.COERCION_ERROR;
            }
            if (rank < 1.0d) {
                return NumberValue.OUT_OF_RANGE_ERROR;
            }
            // Fractional ranks round up, so 2.3 gives k 3 and 1.0 gives 1; ranks below 1 were
            // already rejected above.
            int k = (int) Math.ceil(rank);
            try {
                double[] vals = VectorFunction.valuesOf(arg0);
                // A k larger than the value count is out of range, for example k 5 with 4 values.
                if (k > vals.length) {
                    return NumberValue.OUT_OF_RANGE_ERROR;
                }
                double result = this.inclusive ? ArrayStats.percentileInclusive(vals, k) : ArrayStats.percentileExclusive(vals, k);
                // If checkValue throws, the catch below returns its error value instead of the
                // number.
                ResultChecker.checkValue(result);
                return new NumberResult(result);
            } catch (EvaluationException e) {
                return e.getErrorValue();
            }
        }
    }

    public static final NumericFunction percentileInclusive = new PercentileFunction(true);

    public static final NumericFunction percentileExclusive = new PercentileFunction(false);

    public static final class VectorFunction extends AbstractNumericFunction {
        /**
         * Shared instance used only to collect values; its evaluate throws if called.
         */
        public static final VectorFunction instance = new VectorFunction();

        public VectorFunction() {
            super(false, false);
        }

        public static double[] valuesOf(Value... values) throws EvaluationException {
            return instance.collectValues(values);
        }

        @Override
        public double evaluate(double[] retval) {
            throw new IllegalStateException("should not be called");
        }
    }

    /**
     * func must be a StatisticFunction, or the cast throws ClassCastException. Evaluation is
     * passed to it unchanged, while isCounted reports false.
     */
    public static NumericFunction wrap(NumericFunction func) {
        final StatisticFunction nf = (StatisticFunction) func;
        return new StatisticFunction() {
            @Override
            public double evaluate(double[] operands) throws EvaluationException {
                return nf.evaluate(operands);
            }

            @Override
            public boolean isCounted() {
                return false;
            }
        };
    }

    public static final NumericFunction sum = new StatisticFunction() {
        @Override
        public double evaluate(double[] values) {
            return ArrayStats.sum(values);
        }
    };

    public static final NumericFunction product = new StatisticFunction() {
        @Override
        public double evaluate(double[] values) throws EvaluationException {
            // Empty input raises the empty-input error instead of calling product.
            if (values.length < 1) {
                throw new EvaluationException(NumberValue.EMPTY_INPUT_ERROR);
            }
            return DescriptiveStats.product(values);
        }
    };

    public static final NumericFunction sumSquares = new StatisticFunction() {
        @Override
        public double evaluate(double[] values) {
            return ArrayStats.sumSquares(values);
        }
    };

    public static final NumericFunction mean = new StatisticFunction() {
        @Override
        public double evaluate(double[] values) {
            // Empty input gives 0 instead of an error, unlike product and sampleStdDev.
            return values.length > 0 ? DescriptiveStats.mean(values) : 0.0d;
        }
    };

    public static final NumericFunction populationVariance = new StatisticFunction() {
        @Override
        public double evaluate(double[] values) {
            return ArrayStats.populationVariance(values);
        }
    };

    public static final NumericFunction sampleVariance = new StatisticFunction() {
        @Override
        public double evaluate(double[] values) {
            // Empty input gives 0 instead of calling sampleVariance.
            return values.length > 0 ? DescriptiveStats.sampleVariance(values) : 0.0d;
        }
    };

    public static final NumericFunction geometricMean = new StatisticFunction() {
        @Override
        public double evaluate(double[] values) {
            return DescriptiveStats.geometricMean(values);
        }
    };

    public static final NumericFunction sampleStdDev = new StatisticFunction() {
        @Override
        public double evaluate(double[] values) throws EvaluationException {
            // Same empty-input guard as skewness and kurtosis below.
            if (values.length < 1) {
                throw new EvaluationException(NumberValue.EMPTY_INPUT_ERROR);
            }
            return ArrayStats.sampleStdDev(values);
        }
    };

    public static final NumericFunction max = new StatisticFunction() {
        @Override
        public double evaluate(double[] values) {
            return DescriptiveStats.max(values);
        }
    };

    public static final NumericFunction skewness = new StatisticFunction() {
        @Override
        public double evaluate(double[] values) throws EvaluationException {
            if (values.length < 1) {
                throw new EvaluationException(NumberValue.EMPTY_INPUT_ERROR);
            }
            return ArrayStats.skewness(values);
        }
    };

    public static final NumericFunction kurtosis = new StatisticFunction() {
        @Override
        public double evaluate(double[] values) throws EvaluationException {
            if (values.length < 1) {
                throw new EvaluationException(NumberValue.EMPTY_INPUT_ERROR);
            }
            return ArrayStats.kurtosis(values);
        }
    };

    /**
     * Fixed-declining-balance depreciation. The arguments are cost, salvage, life, period and an
     * optional count of months in the first year, which defaults to 12.
     */
    public static final NumericFunction decliningBalanceDepreciation = new StatisticFunction() {
        @Override
        public double evaluate(double[] vals) throws EvaluationException {
            validate(vals);
            int vLen = vals.length;
            if (vLen == 4) {
                return depreciate(vals[0], vals[1], vals[2], vals[3], 12.0d);
            }
            if (vLen == 5) {
                return depreciate(vals[0], vals[1], vals[2], vals[3], vals[4]);
            }
            throw new EvaluationException(NumberValue.INVALID_ARGUMENT_ERROR);
        }

        public final void validate(double[] vals) throws EvaluationException {
            int vLen = vals.length;
            if (vLen != 4 && vLen != 5) {
                throw new EvaluationException(NumberValue.INVALID_ARGUMENT_ERROR);
            }
            // Life and period must be positive, and the period may exceed the life by at most 1 to
            // allow a final partial year. A given month count must lie in (0, 12].
            if (vals[2] <= 0.0d || vals[3] <= 0.0d || vals[3] - vals[2] > 1.0d) {
                throw new EvaluationException(NumberValue.INVALID_ARGUMENT_ERROR);
            }
            if (vLen == 5 && (vals[4] > 12.0d || vals[4] <= 0.0d)) {
                throw new EvaluationException(NumberValue.INVALID_ARGUMENT_ERROR);
            }
        }

        public final double depreciate(double cost, double salvage, double life, double period, double month) throws EvaluationException {
            // Period must be a whole number within 0.001: 3.0005 passes and 2.5 fails.
            if (Math.abs(period - ((int) period)) > 0.001d) {
                throw new EvaluationException(NumberValue.INVALID_ARGUMENT_ERROR);
            }
            // The rate is 1 - (salvage/cost)^(1/life), rounded to three decimals through a float.
            // For example, cost 1000, salvage 100 and life 5 give 1 - 0.630957, rounded to 0.369.
            double rate = Math.round(((float) (1.0d - Math.pow(salvage / cost, 1.0d / life))) * 1000.0f) / 1000.0d;
            // The first period covers only month/12 of a year, so 1000 × 0.369 × 6 / 12 = 184.5
            // for month 6.
            if (Math.abs(period - 1.0d) < 0.001d) {
                return (cost * rate) * month / 12.0d;
            }
            double depre = (cost * rate) * month / 12.0d;
            double excessAmount = cost - depre;
            if (period <= life) {
                // Each later year applies the rate to the remaining value. With month 12, period 2
                // gives 631 × 0.369 = 232.839.
                for (int i = 2; i <= period; i++) {
                    depre = excessAmount * rate;
                    excessAmount -= depre;
                }
                return depre;
            }
            // Past the life, only one extra partial year is allowed. It is 0 when the first year
            // had a full 12 months. Otherwise it is the rate on the value left after life years,
            // times the remaining (12 - month)/12 of a year.
            if (!(period - life <= 1.0d)) {
                throw new EvaluationException(NumberValue.INVALID_ARGUMENT_ERROR);
            }
            if (Math.abs(month - 12.0d) < 0.001d) {
                return 0.0d;
            }
            for (int i = 2; i <= life; i++) {
                excessAmount -= rate * excessAmount;
            }
            return (rate * excessAmount) * (12.0d - month) / 12.0d;
        }
    };

    /**
     * Declining-balance depreciation with a factor. The arguments are cost, salvage, life, period
     * and an optional factor, which defaults to 2.
     */
    public static final NumericFunction doubleDecliningDepreciation = new StatisticFunction() {
        @Override
        public double evaluate(double[] vals) throws EvaluationException {
            validate(vals);
            int vLen = vals.length;
            if (vLen == 4) {
                return depreciate(vals[0], vals[1], vals[2], vals[3], 2.0d);
            }
            if (vLen == 5) {
                return depreciate(vals[0], vals[1], vals[2], vals[3], vals[4]);
            }
            throw new EvaluationException(NumberValue.INVALID_ARGUMENT_ERROR);
        }

        public final void validate(double[] vals) throws EvaluationException {
            int vLen = vals.length;
            if (vLen != 4 && vLen != 5) {
                throw new EvaluationException(NumberValue.INVALID_ARGUMENT_ERROR);
            }
            // Life and period must be positive, and the period cannot exceed the life.
            if (vals[2] <= 0.0d || vals[3] <= 0.0d || vals[3] > vals[2]) {
                throw new EvaluationException(NumberValue.INVALID_ARGUMENT_ERROR);
            }
        }

        public final double depreciate(double cost, double salvage, double life, double period, double factor) throws EvaluationException {
            if (Math.abs(period - ((int) period)) > 0.001d) {
                throw new EvaluationException(NumberValue.INVALID_ARGUMENT_ERROR);
            }
            // Rate = factor / life: factor 2 and life 3 give 0.6667.
            double rate = factor / life;
            // Each year takes the rate on the remaining cost, but never more than what remains
            // above salvage. Example: cost 1000, salvage 100, life 3 give 666.67, then 222.22 on
            // 333.33, then only 11.11 on 111.11 instead of 74.07.
            double depre = Math.min(cost * rate, cost - salvage);
            for (int i = 2; i <= period; i++) {
                cost -= depre;
                depre = Math.min(cost * rate, cost - salvage);
            }
            return depre;
        }
    };
}
