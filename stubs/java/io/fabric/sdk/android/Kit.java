// Stand-in for the Fabric crash reporting SDK: a component handed to Fabric.with.
package io.fabric.sdk.android;

public abstract class Kit {
}
