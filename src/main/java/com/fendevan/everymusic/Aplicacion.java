package com.fendevan.everymusic;

import android.app.Application;

import org.acra.annotation.ReportsCrashes;

/**
 * Aplicación. La anotación hace que ACRA.init (en InitApplication.configACRA) se active.
 * 
 */
@ReportsCrashes(formKey = "")
public class Aplicacion extends Application {
}
