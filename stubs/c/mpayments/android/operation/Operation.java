// Stand-in for the Centili mpayments SDK (c.mpayments.android.operation): a step of a purchase that runs and can be stopped.
package c.mpayments.android.operation;

public interface Operation {

	void run();

	void stop();
}
