// Stand-in for androidx profileinstaller's diagnostics callback as the merged build names it (InstallDiagnostics): an install result code and a diagnostic.
package unnamed;

import java.io.Serializable;

public interface InstallDiagnostics {
    void onInstallResult(int code, Serializable data);

    void logCompressed();
}
