package app.util
