/*
 * Stand-in for the analytics reporter of the key-mapping service. The service only holds a field of
 * this type, so it has nothing to log.
 */
package com.tormeren.common;

public class StatsReporter {
}
