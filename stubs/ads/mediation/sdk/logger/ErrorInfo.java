// Stand-in for the ironSource mediation SDK, which no registry serves (see README.md).
package ads.mediation.sdk.logger;

public class ErrorInfo {
    public final int errorCode;
    public final String errorMessage;

    public ErrorInfo(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "errorCode:" + errorCode + ", errorMessage:" + errorMessage;
    }
}
