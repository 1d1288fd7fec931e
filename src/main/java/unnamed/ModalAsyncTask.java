package unnamed;

public class ModalAsyncTask extends android.os.AsyncTask {
 protected Object doInBackground(Object[] o){return null;}
}
