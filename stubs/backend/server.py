#!/usr/bin/env python3
"""Stand-in for the app's server, whose address stays hidden in Splash.

Serves the data folder beside this file on 127.0.0.1 (port 8080, or the one given): a POST, to any
path, answers with the stored config rows (data/config.json); a GET answers with the file at that
path (the stream list, the streams, the privacy page), 404 otherwise.
Usage: python3 stubs/backend/server.py [port]
"""
import http.server
import pathlib
import sys

DATA = pathlib.Path(__file__).resolve().parent / "data"


class Handler(http.server.SimpleHTTPRequestHandler):
    def __init__(self, *args, **kwargs):
        super().__init__(*args, directory=str(DATA), **kwargs)

    def log_request(self, code="-", size="-"):
        # Only the method and status: the app's config request address is not to be shown.
        sys.stderr.write(f"{self.command} {code}\n")

    def list_directory(self, path):
        self.send_error(404)

    def do_POST(self):
        self.rfile.read(int(self.headers.get("Content-Length", 0)))
        self.path = "/config.json"
        self.do_GET()


port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
print(f"serving {DATA} on http://127.0.0.1:{port}", flush=True)
http.server.ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
