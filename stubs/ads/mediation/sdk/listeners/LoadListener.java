// Stand-in for the ironSource mediation SDK, which no registry serves (see README.md).
package ads.mediation.sdk.listeners;

public interface LoadListener {
}
